/*
 * Binds six values to the views of a consent-settings item row. Each setter stores its value, ORs
 * its own bit into mDirtyFlags, notifies property listeners and requests a rebind. executeBindings
 * takes the bits under the lock, clears them and updates only the matching views. invalidateAll,
 * called from the constructor, sets bit 0x40, which every mask includes, so all six views update
 * on the first rebind. The switch is public in this class, and the item click listener goes to the
 * root layout rather than to the switch.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.briratia.hau.food.core.databinding.BindingAdaptersKt;
import com.briratia.hau.food.core.view.ChevronView;
import com.briratia.hau.hngry.R;

public class ItemConsentSettingsItemBindingImpl extends ItemConsentSettingsItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These views are found by id only and fill slots 4 and 5. Slots 0 to 3 are the root, label,
   * arrow and switch, giving the 6 slots requested from mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guideline_top, 4);
    sViewsWithIds.put(R.id.vertical_separator, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemConsentSettingsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * The casts must follow the base constructor's parameter order: slot 2 is the arrow, slot 1 the
   * label and slot 3 the switch.
   */
  private ItemConsentSettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ChevronView) bindings[2]
        , (TextView) bindings[1]
        , (SwitchMaterial) bindings[3]
        , (Guideline) bindings[4]
        , (View) bindings[5]
        );
    // Bound views have their tags reset to null once they have been mapped.
    this.arrow.setTag(null);
    this.consentSettingsItemText.setTag(null);
    this.consentSettingsSwitch.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment overwrites any pending bits; the single 0x40 bit still drives every
        // update, because each mask tests it.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports true while any setter or invalidateAll bit is still waiting for executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (77 == variableId) {
      setIsEnabled((boolean) variable);
    }
    else if (129 == variableId) {
      setOnItemToggleListener((View.OnClickListener) variable);
    }
    else if (11 == variableId) {
      setArrowDirection((ChevronView.Direction) variable);
    }
    else if (128 == variableId) {
      setOnItemClickListener((View.OnClickListener) variable);
    }
    else if (160 == variableId) {
      setTextRes((int) variable);
    }
    else if (72 == variableId) {
      setIsChecked((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsEnabled(boolean IsEnabled) {
    this.mIsEnabled = IsEnabled;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }
  public void setOnItemToggleListener(@Nullable View.OnClickListener OnItemToggleListener) {
    this.mOnItemToggleListener = OnItemToggleListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(129);
    super.requestRebind();
  }
  public void setArrowDirection(@Nullable ChevronView.Direction ArrowDirection) {
    this.mArrowDirection = ArrowDirection;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
    this.mOnItemClickListener = OnItemClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(128);
    super.requestRebind();
  }
  public void setTextRes(int TextRes) {
    this.mTextRes = TextRes;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }
  public void setIsChecked(boolean IsChecked) {
    this.mIsChecked = IsChecked;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(72);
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
        // Copying and zeroing the flags under the lock means a setter called during the rebind
        // marks its bit again and is applied on the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean isEnabled = mIsEnabled;
    View.OnClickListener onItemToggleListener = mOnItemToggleListener;
    ChevronView.Direction arrowDirection = mArrowDirection;
    View.OnClickListener onItemClickListener = mOnItemClickListener;
    int textRes = mTextRes;
    boolean isChecked = mIsChecked;

    // Each update runs when its own bit or 0x40 is set. After setOnItemClickListener alone,
    // dirtyFlags is 0x8, so only the 0x48 test passes and only the root's listener is replaced.
    if ((dirtyFlags & 0x41L) != 0) {
          this.consentSettingsSwitch.setEnabled(isEnabled);
    }
    if ((dirtyFlags & 0x42L) != 0) {
          this.consentSettingsSwitch.setOnClickListener(onItemToggleListener);
    }
    if ((dirtyFlags & 0x44L) != 0) {
          BindingAdaptersKt.arrowDirection(this.arrow, arrowDirection);
    }
    if ((dirtyFlags & 0x48L) != 0) {
          this.mboundView0.setOnClickListener(onItemClickListener);
    }
    if ((dirtyFlags & 0x50L) != 0) {
          // setText(int) resolves textRes as a string resource, so a valid id is needed whenever
          // this runs. mTextRes is 0 until setTextRes is called.
          this.consentSettingsItemText.setText(textRes);
    }
    if ((dirtyFlags & 0x60L) != 0) {
          CompoundButtonBindingAdapter.setChecked(this.consentSettingsSwitch, isChecked);
    }
  }
  /**
   * The constructor's invalidateAll replaces this starting value with 0x40.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isEnabled
      flag 1 (0x2L): onItemToggleListener
      flag 2 (0x4L): arrowDirection
      flag 3 (0x8L): onItemClickListener
      flag 4 (0x10L): textRes
      flag 5 (0x20L): isChecked
      flag 6 (0x40L): null
    flag mapping end*/
}
