/*
 * Abstract binding for a camera list row with two TextViews, cameraName and cameraInfo, plus four
 * bindable values: the camera details, a status text, a status text colour and a click listener.
 * The concrete subclass implements each setter to store its value and mark it dirty. The getters
 * only return the stored fields, which stay null until set. The colour is a boxed Integer, so "no
 * colour set" can be represented as null.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListCameraBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cameraInfo;

  @NonNull
  public final android.widget.TextView cameraName;

  /**
   * During binding the subclass reads only this object's name, and a null camera leaves the name
   * empty.
   */
  @Bindable
  protected com.briratia.hau.food.feature.camera.repository.CameraDetails mCamera;

  @Bindable
  protected java.lang.String mCameraStatusText;

  /**
   * This is kept boxed so it can be null; the subclass unboxes it when it applies the colour.
   */
  @Bindable
  protected java.lang.Integer mCameraStatusTextColor;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * The views are passed in the order cameraInfo, then cameraName, and the subclass must supply
   * them in that order.
   */
  protected ListCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cameraInfo, android.widget.TextView cameraName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraInfo = cameraInfo;
    this.cameraName = cameraName;
  }

  public abstract void setCamera(@Nullable com.briratia.hau.food.feature.camera.repository.CameraDetails camera);

  @Nullable
  public com.briratia.hau.food.feature.camera.repository.CameraDetails getCamera() {
    return mCamera;
  }

  public abstract void setCameraStatusText(@Nullable java.lang.String cameraStatusText);

  @Nullable
  public java.lang.String getCameraStatusText() {
    return mCameraStatusText;
  }

  public abstract void setCameraStatusTextColor(@Nullable java.lang.Integer cameraStatusTextColor);

  @Nullable
  public java.lang.Integer getCameraStatusTextColor() {
    return mCameraStatusTextColor;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
