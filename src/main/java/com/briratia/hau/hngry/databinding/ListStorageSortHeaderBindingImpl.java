/*
 * Binds a tap listener and a title onto the sort button, and a styled count onto the label. Each
 * setter records its value, ORs in a dirty bit, notifies observers and requests a rebind.
 * executeBindings then applies only the views whose bits, or the full-refresh bit 0x10, are set.
 * The sort button receives two separate updates, listener and text, driven by different bits.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListStorageSortHeaderBindingImpl extends ListStorageSortHeaderBinding {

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

  public ListStorageSortHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Count 3: bindings[1] becomes the sort button and bindings[2] the count label, matching the
    // super constructor's parameter order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListStorageSortHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sortButton.setTag(null);
    this.totalNumberOfItemsLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all pending bits with 0x10, which every mask in executeBindings includes, so the
      // next pass rewrites every view.
      mDirtyFlags = 0x10L;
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
    // Checks ids in order. Any id not matched falls to the else branch and returns false.
    if (73 == variableId) {
      setIsCompartmentThresholdReached((java.lang.Boolean) variable);
    }
    else if (115 == variableId) {
      setNumberOfStorageItemsText((android.text.SpannableString) variable);
    }
    else if (136 == variableId) {
      setOnTapped((android.view.View.OnClickListener) variable);
    }
    else if (165 == variableId) {
      setTitleText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsCompartmentThresholdReached(@Nullable java.lang.Boolean IsCompartmentThresholdReached) {
    this.mIsCompartmentThresholdReached = IsCompartmentThresholdReached;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  public void setNumberOfStorageItemsText(@Nullable android.text.SpannableString NumberOfStorageItemsText) {
    this.mNumberOfStorageItemsText = NumberOfStorageItemsText;
    synchronized(this) {
      // Bit 0x2 is the count text. A call with the same value still sets the bit and rewrites the
      // label on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }

  public void setOnTapped(@Nullable android.view.View.OnClickListener OnTapped) {
    this.mOnTapped = OnTapped;
    synchronized(this) {
      // Bit 0x4 is the button listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  public void setTitleText(@Nullable java.lang.String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      // Bit 0x8 is the button text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(165);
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
      // Snapshot and reset happen together under the lock, so a concurrent setter's bit is kept
      // for a later pass.
      mDirtyFlags = 0;
    }
    java.lang.Boolean isCompartmentThresholdReached = mIsCompartmentThresholdReached;
    android.text.SpannableString numberOfStorageItemsText = mNumberOfStorageItemsText;
    android.view.View.OnClickListener onTapped = mOnTapped;
    java.lang.String titleText = mTitleText;
    // 0x14 is the listener bit 0x4 plus 0x10. For example, after only setOnTapped the flags are
    // 0x4: 0x4 & 0x14 = 0x4, while 0x4 & 0x18 and 0x4 & 0x12 are 0, so only this block runs.
    if ((dirtyFlags & 0x14L) != 0) {
      this.sortButton.setOnClickListener(onTapped);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // 0x18 is the title bit 0x8 plus 0x10.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortButton, titleText);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // 0x12 is the count bit 0x2 plus 0x10.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalNumberOfItemsLabel, numberOfStorageItemsText);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isCompartmentThresholdReached
      flag 1 (0x2L): numberOfStorageItemsText
      flag 2 (0x4L): onTapped
      flag 3 (0x8L): titleText
      flag 4 (0x10L): null
  flag mapping end*/
}
