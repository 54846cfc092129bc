/*
 * Binds a single root TextView to the description value. setDescriptionRes stores the value, sets
 * dirty bit 0x1 and requests a rebind; executeBindings later passes the value to setHtmlText.
 * invalidateAll sets bit 0x2 so that the next pass binds regardless of which value changed, and
 * the constructor calls it to schedule the first bind. mDirtyFlags is read and cleared under the
 * instance lock, so several setter calls between passes merge into one update.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemConsentSettingsDescriptionBindingImpl extends ItemConsentSettingsDescriptionBinding {

  /**
   * Both lookup tables stay null because there are no included layouts and no views found by id;
   * the only view comes from index 0 of the mapped array.
   */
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
  private final android.widget.TextView mboundView0;

  public ItemConsentSettingsDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // With a count of 1, mapBindings returns a one-element array holding the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemConsentSettingsDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces any pending bits rather than OR-ing into them; 0x2 on its own still passes
      // the 0x3 test in executeBindings.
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
    // 33 is the same id that setDescriptionRes reports through notifyPropertyChanged; any other id
    // returns false and changes nothing.
    if (33 == variableId) {
      setDescriptionRes((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDescriptionRes(int DescriptionRes) {
    this.mDescriptionRes = DescriptionRes;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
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
      // The flags are cleared inside the lock, so a setter that runs during this pass sets a fresh
      // bit, which the next pass picks up.
      mDirtyFlags = 0;
    }
    int descriptionRes = mDescriptionRes;
    // 0x3 joins the value bit 0x1 and the full-rebind bit 0x2. For example, after only
    // setDescriptionRes the flags are 0x1, and 0x1 & 0x3 = 1, so the text is set.
    if ((dirtyFlags & 0x3L) != 0) {
      com.briratia.hau.food.feature.consent.view.BindingAdaptersKt.setHtmlText(this.mboundView0, descriptionRes);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): descriptionRes
      flag 1 (0x2L): null
  flag mapping end*/
}
