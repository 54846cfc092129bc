/*
 * Base type for a camera row. It holds the name and info text views and four bound values: a
 * battery string, its text color, the camera details and a row click listener. Getters read the
 * fields directly, and the subclass implements the setters.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListStorageSettingsCameraBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cameraInfo;

  @NonNull
  public final android.widget.TextView cameraName;

  @Bindable
  protected java.lang.String mBatteryLevel;

  /**
   * Boxed color value that may be null; the subclass unboxes it before applying it to the info
   * text.
   */
  @Bindable
  protected java.lang.Integer mBatteryLevelTextColor;

  /**
   * Only its name is shown, in the camera name view.
   */
  @Bindable
  protected com.briratia.hau.food.feature.camera.repository.CameraDetails mCamera;

  /**
   * Applied to the row root, so a tap anywhere on the row triggers it.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  protected ListStorageSettingsCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cameraInfo, android.widget.TextView cameraName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraInfo = cameraInfo;
    this.cameraName = cameraName;
  }

  public abstract void setBatteryLevel(@Nullable java.lang.String batteryLevel);

  @Nullable
  public java.lang.String getBatteryLevel() {
    return mBatteryLevel;
  }

  public abstract void setBatteryLevelTextColor(@Nullable java.lang.Integer batteryLevelTextColor);

  @Nullable
  public java.lang.Integer getBatteryLevelTextColor() {
    return mBatteryLevelTextColor;
  }

  public abstract void setCamera(@Nullable com.briratia.hau.food.feature.camera.repository.CameraDetails camera);

  @Nullable
  public com.briratia.hau.food.feature.camera.repository.CameraDetails getCamera() {
    return mCamera;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
