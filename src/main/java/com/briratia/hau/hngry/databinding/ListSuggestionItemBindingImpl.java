/*
 * Binds an add listener and an inventory entry onto a suggestion row. Each setter stores its
 * value, ORs in bit 0x1 or 0x2, notifies observers and requests a rebind. executeBindings then
 * applies the listener to the row root. For a non-null inventory, it also passes the product icon
 * and name to the productIcon and productName helpers. Bit 0x4 forces both steps.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListSuggestionItemBindingImpl extends ListSuggestionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListSuggestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Count 3: bindings[1] is the icon and bindings[2] the name, matching the super constructor's
    // order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListSuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.suggestionIcon.setTag(null);
    this.suggestionName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is in both masks below, so the first pass applies both the listener and the
      // inventory.
      mDirtyFlags = 0x4L;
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
    // Unmatched ids leave state unchanged and return false.
    if (4 == variableId) {
      setAddClickListener((android.view.View.OnClickListener) variable);
    }
    else if (69 == variableId) {
      setInventory((com.briratia.hau.food.feature.inventory.repository.InventoryInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAddClickListener(@Nullable android.view.View.OnClickListener AddClickListener) {
    this.mAddClickListener = AddClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  public void setInventory(@Nullable com.briratia.hau.food.feature.inventory.repository.InventoryInfo Inventory) {
    this.mInventory = Inventory;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(69);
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
      // Copying and clearing under the lock means a setter that runs mid-pass is not lost; its bit
      // stays set for the next pass.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener addClickListener = mAddClickListener;
    com.briratia.hau.food.feature.inventory.repository.InventoryInfo inventory = mInventory;
    // 0x5 is the listener bit 0x1 plus 0x4.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setOnClickListener(addClickListener);
    }
    // 0x6 is the inventory bit 0x2 plus 0x4.
    if ((dirtyFlags & 0x6L) != 0) {
      // A null inventory skips both helper calls, so the icon and name keep whatever they last
      // showed.
      if (inventory != null) {
        // The icon comes from the inventory's item, and the name from the inventory itself.
        com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productIcon(this.suggestionIcon, inventory.getItem().getProductIcon());
        com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productName(this.suggestionName, inventory.getName());
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): addClickListener
      flag 1 (0x2L): inventory
      flag 2 (0x4L): null
  flag mapping end*/
}
