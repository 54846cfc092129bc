/*
 * Binds a single click listener to the headline's back button. setOnBackButtonClickListener stores
 * the listener, sets bit 0x1 and requests a rebind, and invalidateAll, called by the constructor,
 * sets bit 0x2. executeBindings clears both bits under the lock and, if either was set, attaches
 * the current listener, which may be null.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class LayoutConsentSettingsHeadlineBindingImpl extends LayoutConsentSettingsHeadlineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The title and description are found by id only, in slots 2 and 3. The back button in slot 1
   * and the root in slot 0 complete the 4 slots requested from mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.consent_settings_title, 2);
    sViewsWithIds.put(R.id.consent_settings_description, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutConsentSettingsHeadlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutConsentSettingsHeadlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Only the views found by binding tag have their tags reset; the id-only text views are left
    // alone.
    this.consentSettingsBackButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (116 == variableId) {
      setOnBackButtonClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnBackButtonClickListener(@Nullable View.OnClickListener OnBackButtonClickListener) {
    this.mOnBackButtonClickListener = OnBackButtonClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock lets a listener set during this rebind be
    // applied on the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener onBackButtonClickListener = mOnBackButtonClickListener;

    // Mask 0x3 is satisfied by either the listener bit or the full-rebind bit from invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {
          this.consentSettingsBackButton.setOnClickListener(onBackButtonClickListener);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onBackButtonClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
