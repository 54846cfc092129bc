/*
 * Maps the inflated sales card views into the base class fields and tracks a single dirty flag,
 * but binds no data. A binding pass therefore only clears the flag.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.briratia.hau.hngry.R;

public class DialogSalesCardBindingImpl extends DialogSalesCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 holds the root container.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.firstPageProgress, 2);
    sViewsWithIds.put(R.id.secondPageProgress, 3);
    sViewsWithIds.put(R.id.thirdPageProgress, 4);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogSalesCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four id-mapped views in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogSalesCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearProgressIndicator) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (LinearProgressIndicator) bindings[3]
        , (LinearProgressIndicator) bindings[4]
        , (ViewPager2) bindings[1]
        );
    // Clears the root container's tag once the view has been captured into its field.
    this.salesCardContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the single full-rebind bit replaces any earlier bits.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag under the lock, so hasPendingBindings then reports false.
      mDirtyFlags = 0;
    }
  }
}
