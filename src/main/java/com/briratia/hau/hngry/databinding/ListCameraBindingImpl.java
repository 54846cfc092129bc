/*
 * Fills a camera row: the root ConstraintLayout takes the click listener, cameraName shows the
 * camera's name, and cameraInfo shows the status text in the status colour. Each of the four
 * setters sets its own dirty bit (0x1, 0x2, 0x4, 0x8) and requests a rebind. invalidateAll sets
 * 0x10, which every mask in executeBindings includes, so a full pass updates every view. The flags
 * are taken and cleared under the instance lock, so several setter calls before a pass collapse
 * into one update that touches only the affected views.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListCameraBindingImpl extends ListCameraBinding {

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

  public ListCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 3 covers the root at 0, cameraName at 1 and cameraInfo at 2; no view has an id
    // entry, so all three are found by their tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes cameraInfo before cameraName, which is why bindings[2] comes first
    // here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cameraName.setTag(null);
    this.cameraInfo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 lies outside the four value bits, so this one bit stands for a full rebind.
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
    // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id returns
    // false and stores nothing.
    if (19 == variableId) {
      setCamera((com.briratia.hau.food.feature.camera.repository.CameraDetails) variable);
    }
    else if (20 == variableId) {
      setCameraStatusText((java.lang.String) variable);
    }
    else if (21 == variableId) {
      setCameraStatusTextColor((java.lang.Integer) variable);
    }
    else if (25 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCamera(@Nullable com.briratia.hau.food.feature.camera.repository.CameraDetails Camera) {
    this.mCamera = Camera;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  public void setCameraStatusText(@Nullable java.lang.String CameraStatusText) {
    this.mCameraStatusText = CameraStatusText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  public void setCameraStatusTextColor(@Nullable java.lang.Integer CameraStatusTextColor) {
    this.mCameraStatusTextColor = CameraStatusTextColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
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
      // The flags are cleared inside the lock, so a value set while the views are updating raises
      // a new bit for the next pass.
      mDirtyFlags = 0;
    }
    com.briratia.hau.food.feature.camera.repository.CameraDetails camera = mCamera;
    java.lang.String cameraStatusText = mCameraStatusText;
    java.lang.Integer cameraStatusTextColor = mCameraStatusTextColor;
    android.view.View.OnClickListener clickListener = mClickListener;
    // 0x18 is the listener bit 0x8 plus the full bit 0x10. For example, after only
    // setCameraStatusText the flags are 0x2: 0x2 & 0x18 = 0, so the listener is left alone, while
    // 0x2 & 0x12 = 0x2, so the text is set.
    if ((dirtyFlags & 0x18L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // A null camera gives null text, which clears the shown name.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraName, camera != null ? camera.getName() : null);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraInfo, cameraStatusText);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // safeUnbox turns a null Integer into 0, so an unset colour is applied as the colour value
      // 0.
      this.cameraInfo.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(cameraStatusTextColor));
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): camera
      flag 1 (0x2L): cameraStatusText
      flag 2 (0x4L): cameraStatusTextColor
      flag 3 (0x8L): clickListener
      flag 4 (0x10L): null
  flag mapping end*/
}
