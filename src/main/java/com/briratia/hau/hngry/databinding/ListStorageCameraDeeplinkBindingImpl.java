/*
 * Binds an empty-list layout that has one action button. setOnButtonClick stores the listener,
 * sets dirty bit 0x1 and requests a rebind; executeBindings attaches the listener to setUpButton.
 * invalidateAll sets 0x2, which the 0x3 check also accepts, so the first pass after construction
 * attaches whatever listener is held, even null. The background image, title and subtitle are only
 * mapped to views, never bound to a value.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListStorageCameraDeeplinkBindingImpl extends ListStorageCameraDeeplinkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These indices must line up with the bindings[] reads in the constructor: 2 for the image,
    // and 3 and 4 for the two TextViews.
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.background_empty_list, 2);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.title_empty_list, 3);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.subtitle_empty_list, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListStorageCameraDeeplinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 5 covers indices 0 to 4; the root at 0 and the AppCompatButton at 1 have no id
    // entry and are found by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListStorageCameraDeeplinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's parameter order, not index order, so
    // bindings[4] comes before bindings[3].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setUpButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This overwrites pending bits; 0x2 still passes the 0x3 test in executeBindings.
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
    // 118 is the id that setOnButtonClick reports through notifyPropertyChanged; any other id
    // returns false and changes nothing.
    if (118 == variableId) {
      setOnButtonClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnButtonClick(@Nullable android.view.View.OnClickListener OnButtonClick) {
    this.mOnButtonClick = OnButtonClick;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(118);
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
      // The flags are cleared under the lock, so a listener set during the pass raises a new bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onButtonClick = mOnButtonClick;
    // 0x3 covers the listener bit 0x1 and the full bit 0x2. For example, after only
    // setOnButtonClick the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is attached.
    if ((dirtyFlags & 0x3L) != 0) {
      this.setUpButton.setOnClickListener(onButtonClick);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onButtonClick
      flag 1 (0x2L): null
  flag mapping end*/
}
