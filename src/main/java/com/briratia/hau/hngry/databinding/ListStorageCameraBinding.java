package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of one camera card. Two Boolean variables drive the visibility of the timestamp and the
 * updating label.
 */
public abstract class ListStorageCameraBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBar;

  @NonNull
  public final ShapeableImageView cameraImage;

  @NonNull
  public final TextView cameraName;

  @NonNull
  public final TextView imageTimestamp;

  @NonNull
  public final TextView updating;

  /**
   * Boxed, so these can be null. The subclass unboxes null as false.
   */
  protected Boolean mIsCameraUpdating;

  protected String mName;

  protected Boolean mTimestampVisible;

  protected String mTimestamp;

  protected ListStorageCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBar, ShapeableImageView cameraImage, TextView cameraName, TextView imageTimestamp,
      TextView updating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.cameraImage = cameraImage;
    this.cameraName = cameraName;
    this.imageTimestamp = imageTimestamp;
    this.updating = updating;
  }
}
