/*
 * Shows a product category's name in a row whose root is a ConstraintLayout. setCategory stores
 * the category, sets dirty bit 0x1 and requests a rebind; executeBindings then writes the
 * category's name into categoryName. invalidateAll sets bit 0x2 for a full pass and is called at
 * construction, so the name is set once even before any category arrives. The reorder button is
 * only mapped, never bound.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListCategoryItemBindingImpl extends ListCategoryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The reorder button is found by its id at index 2; the root at 0 and categoryName at 1 are
    // found by tag.
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.reorder_category_button, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 3 must cover the highest index used, which is 2 for the reorder button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.categoryName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the pending bits; 0x2 still passes the 0x3 check in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 22 is the id that setCategory reports through notifyPropertyChanged; other ids return false.
    if (22 == variableId) {
      setCategory((com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategory(@Nullable com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory Category) {
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared under the lock, so a category set during the pass raises a new bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory category = mCategory;
    // 0x3 joins the category bit 0x1 and the full bit 0x2. For example, the constructor's pass
    // runs with 0x2 and a null category, so categoryName is set to null text.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, category != null ? category.getName() : null);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): category
      flag 1 (0x2L): null
  flag mapping end*/
}
