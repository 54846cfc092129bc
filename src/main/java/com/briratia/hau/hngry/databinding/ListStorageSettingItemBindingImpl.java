/*
 * Binds a settings list item. Four setters store subtitle visibility, the click listener, subtitle
 * text and title text, each setting its own dirty bit from 0x1 to 0x8, notifying listeners and
 * requesting a rebind. executeBindings then applies only what changed, putting the listener on the
 * root layout so a tap anywhere on the row reaches it, the texts into the two labels and the
 * visibility onto the subtitle label. Bit 0x10 is the refresh-all bit that invalidateAll sets and
 * the constructor relies on for the first full pass.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListStorageSettingItemBindingImpl extends ListStorageSettingItemBinding {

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

  public ListStorageSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the title label at 1 and the subtitle label at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListStorageSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 comes first because the superclass takes the subtitle label before the title label;
    // swapping the indices would put each text into the other label.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleLabel.setTag(null);
    this.subtitleLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask in executeBindings, so this one bit refreshes all four
      // bindings.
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
    if (93 == variableId) {
      setIsSubTitleVisible((java.lang.Boolean) variable);
    }
    else if (132 == variableId) {
      setOnSelectItemListener((android.view.View.OnClickListener) variable);
    }
    else if (156 == variableId) {
      setSubTitle((java.lang.String) variable);
    }
    else if (163 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsSubTitleVisible(@Nullable java.lang.Boolean IsSubTitleVisible) {
    this.mIsSubTitleVisible = IsSubTitleVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }

  public void setOnSelectItemListener(@Nullable android.view.View.OnClickListener OnSelectItemListener) {
    this.mOnSelectItemListener = OnSelectItemListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(132);
    super.requestRebind();
  }

  public void setSubTitle(@Nullable java.lang.String SubTitle) {
    this.mSubTitle = SubTitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(163);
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
      // Snapshot and reset under the lock, so a setter called during the pass sets its bit again
      // for the next one.
      mDirtyFlags = 0;
    }
    java.lang.Boolean isSubTitleVisible = mIsSubTitleVisible;
    android.view.View.OnClickListener onSelectItemListener = mOnSelectItemListener;
    java.lang.String subTitle = mSubTitle;
    java.lang.String title = mTitle;
    // 0x12 is the listener bit 0x2 plus the refresh-all bit 0x10.
    if ((dirtyFlags & 0x12L) != 0) {
      this.mboundView0.setOnClickListener(onSelectItemListener);
    }
    // 0x18 is the title bit 0x8 plus the refresh-all bit.
    if ((dirtyFlags & 0x18L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, title);
    }
    // Subtitle text and visibility are separate bits. Example: setSubTitle alone leaves flags 0x4;
    // 0x4 & 0x14 writes the text, but 0x4 & 0x11 is 0, so the label keeps its current visibility.
    if ((dirtyFlags & 0x14L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, subTitle);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // safeUnbox maps a null Boolean to false, so on the first pass an unset visibility hides the
      // subtitle with GONE, whatever subtitle text was set.
      this.subtitleLabel.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isSubTitleVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isSubTitleVisible
      flag 1 (0x2L): onSelectItemListener
      flag 2 (0x4L): subTitle
      flag 3 (0x8L): title
      flag 4 (0x10L): null
  flag mapping end*/
}
