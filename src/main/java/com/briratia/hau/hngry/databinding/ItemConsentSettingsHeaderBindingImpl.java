/*
 * Binds six values to the views of a consent-settings header row. Each setter stores its value in
 * the inherited field, sets its own bit in mDirtyFlags, notifies property listeners and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose bits are set. invalidateAll sets bit 0x40, which every update mask includes, so it forces
 * all six updates; the constructor calls it, so the first rebind applies every value. The root
 * layout takes the header click listener; the private switch takes the toggle listener, enabled
 * state and checked state.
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

public class ItemConsentSettingsHeaderBindingImpl extends ItemConsentSettingsHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These views carry only an id and no binding expression, with their slots in the bindings
   * array. Slots 0 to 3 hold the root, label, arrow and switch, so mapBindings is asked for 7
   * slots in all.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.horizontal_separator, 4);
    sViewsWithIds.put(R.id.guideline_top, 5);
    sViewsWithIds.put(R.id.vertical_separator, 6);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final SwitchMaterial mboundView3;

  public ItemConsentSettingsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * Each slot is cast to its view type, and the order passed to super must match the base
   * constructor's parameters. For example, slot 2 is the arrow and slot 1 is the label.
   */
  private ItemConsentSettingsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ChevronView) bindings[2]
        , (TextView) bindings[1]
        , (Guideline) bindings[5]
        , (View) bindings[4]
        , (View) bindings[6]
        );
    // Bound views have their tags reset to null once they have been mapped.
    this.arrow.setTag(null);
    this.consentSettingsItemText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (SwitchMaterial) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than ORing into them, so earlier pending bits are
        // dropped. 0x40 alone is enough because each update mask in executeBindings includes it.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any setter or invalidateAll until executeBindings clears the flags.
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
    else if (124 == variableId) {
      setOnHeaderClickListener((View.OnClickListener) variable);
    }
    else if (11 == variableId) {
      setArrowDirection((ChevronView.Direction) variable);
    }
    else if (126 == variableId) {
      setOnHeaderToggleListener((View.OnClickListener) variable);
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
  public void setOnHeaderClickListener(@Nullable View.OnClickListener OnHeaderClickListener) {
    this.mOnHeaderClickListener = OnHeaderClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(124);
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
  public void setOnHeaderToggleListener(@Nullable View.OnClickListener OnHeaderToggleListener) {
    this.mOnHeaderToggleListener = OnHeaderToggleListener;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(126);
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
        // The flags are copied and cleared under the lock, so a setter that runs meanwhile sets
        // its bit again for the next rebind and the change is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean isEnabled = mIsEnabled;
    View.OnClickListener onHeaderClickListener = mOnHeaderClickListener;
    ChevronView.Direction arrowDirection = mArrowDirection;
    View.OnClickListener onHeaderToggleListener = mOnHeaderToggleListener;
    int textRes = mTextRes;
    boolean isChecked = mIsChecked;

    // Each mask pairs one value bit with 0x40. After setIsChecked alone, dirtyFlags is 0x20, so
    // only the 0x60 test passes and only the switch's checked state is set; after invalidateAll,
    // dirtyFlags is 0x40 and all six tests pass.
    if ((dirtyFlags & 0x41L) != 0) {
          this.mboundView3.setEnabled(isEnabled);
    }
    if ((dirtyFlags & 0x42L) != 0) {
          this.mboundView0.setOnClickListener(onHeaderClickListener);
    }
    if ((dirtyFlags & 0x44L) != 0) {
          BindingAdaptersKt.arrowDirection(this.arrow, arrowDirection);
    }
    if ((dirtyFlags & 0x48L) != 0) {
          this.mboundView3.setOnClickListener(onHeaderToggleListener);
    }
    if ((dirtyFlags & 0x50L) != 0) {
          // setText(int) looks textRes up as a string resource, so it should hold a valid resource
          // id whenever this runs. mTextRes stays 0 until setTextRes is called.
          this.consentSettingsItemText.setText(textRes);
    }
    if ((dirtyFlags & 0x60L) != 0) {
          CompoundButtonBindingAdapter.setChecked(this.mboundView3, isChecked);
    }
  }
  /**
   * The constructor's invalidateAll replaces this all-ones starting value.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isEnabled
      flag 1 (0x2L): onHeaderClickListener
      flag 2 (0x4L): arrowDirection
      flag 3 (0x8L): onHeaderToggleListener
      flag 4 (0x10L): textRes
      flag 5 (0x20L): isChecked
      flag 6 (0x40L): null
    flag mapping end*/
}
