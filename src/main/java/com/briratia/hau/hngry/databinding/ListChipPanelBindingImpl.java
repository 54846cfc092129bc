/*
 * Applies two flags to a ChipGroup inside a root ConstraintLayout: a bottom margin and single
 * selection. Each setter sets its own dirty bit (0x1 for the margin, 0x2 for selection) and
 * requests a rebind. executeBindings updates only the property whose bit, or the full-rebind bit
 * 0x4 from invalidateAll, is set. The constructor's invalidateAll makes the first pass apply both
 * flags, with null values counted as false.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListChipPanelBindingImpl extends ListChipPanelBinding {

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

  public ListChipPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 2 covers the root at 0 and the ChipGroup at 1, both found by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListChipPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.ChipGroup) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.chips.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit that both masks in executeBindings include.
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
    // Each id matches the one its setter reports through notifyPropertyChanged; any other id
    // returns false and stores nothing.
    if (50 == variableId) {
      setHasBottomMargin((java.lang.Boolean) variable);
    }
    else if (91 == variableId) {
      setIsSingleSelection((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHasBottomMargin(@Nullable java.lang.Boolean HasBottomMargin) {
    this.mHasBottomMargin = HasBottomMargin;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  public void setIsSingleSelection(@Nullable java.lang.Boolean IsSingleSelection) {
    this.mIsSingleSelection = IsSingleSelection;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(91);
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
      // The flags are cleared under the instance lock, so values set during this pass raise new
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.Boolean hasBottomMargin = mHasBottomMargin;
    java.lang.Boolean isSingleSelection = mIsSingleSelection;
    // 0x5 is the margin bit 0x1 plus the full bit 0x4. For example, after only
    // setIsSingleSelection the flags are 0x2, and 0x2 & 0x5 = 0, so the margin is not touched.
    if ((dirtyFlags & 0x5L) != 0) {
      // When the flag is true, the dimension resource id is passed; when it is false or null, 0 is
      // passed.
      com.briratia.hau.food.core.databinding.BindingAdaptersKt.setMarginBottom(this.chips, androidx.databinding.ViewDataBinding.safeUnbox(hasBottomMargin) ? com.briratia.hau.hngry.R.dimen.list_chip_panel_margin_bottom : 0);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null value unboxes to false, so the chip group then allows multiple selection.
      this.chips.setSingleSelection(androidx.databinding.ViewDataBinding.safeUnbox(isSingleSelection));
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasBottomMargin
      flag 1 (0x2L): isSingleSelection
      flag 2 (0x4L): null
  flag mapping end*/
}
