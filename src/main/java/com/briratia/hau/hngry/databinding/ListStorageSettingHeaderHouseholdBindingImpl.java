/*
 * Binds a household header. setHouseholdName stores the spannable name, sets bit 0x1, notifies
 * listeners and requests a rebind, and executeBindings hands the text view and the name to
 * setClickableSpan from the application's binding adapters. Both views come from tags, so two
 * slots are mapped and no id lookups are needed. Bit 0x2 is the refresh-all bit from
 * invalidateAll, which the constructor calls so the name is applied on the first pass.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListStorageSettingHeaderHouseholdBindingImpl extends ListStorageSettingHeaderHouseholdBinding {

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

  public ListStorageSettingHeaderHouseholdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root layout at 0 and the household name TextView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListStorageSettingHeaderHouseholdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.householdName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x2 is enough because the one update mask, 0x3, includes it.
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
    // Only id 176 is accepted, the same id setHouseholdName reports to listeners; the value must
    // be a SpannableString.
    if (176 == variableId) {
      setHouseholdName((android.text.SpannableString) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHouseholdName(@Nullable android.text.SpannableString HouseholdName) {
    this.mHouseholdName = HouseholdName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(176);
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
      // Snapshot and reset under the lock so a name set during this pass triggers another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.text.SpannableString householdName = mHouseholdName;
    // Example: setHouseholdName leaves flags 0x1 and invalidateAll leaves 0x2; either one ANDed
    // with 0x3 is non-zero, so the adapter runs, receiving null if no name was ever set.
    if ((dirtyFlags & 0x3L) != 0) {
      com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.setClickableSpan(this.householdName, householdName);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): householdName
      flag 1 (0x2L): null
  flag mapping end*/
}
