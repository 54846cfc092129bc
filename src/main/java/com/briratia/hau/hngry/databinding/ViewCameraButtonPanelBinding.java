/*
 * Gives typed access to the five text-view buttons of the camera button panel layout. A subclass
 * finds them in the inflated tree and passes them once through the protected constructor, after
 * which the final fields never change.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCameraButtonPanelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cameraDeleteButton;

  @NonNull
  public final android.widget.TextView cameraFaqButton;

  @NonNull
  public final android.widget.TextView cameraImprovePicturesButton;

  @NonNull
  public final android.widget.TextView cameraRecalibrateButton;

  @NonNull
  public final android.widget.TextView cameraReportButton;

  /**
   * Parameters come in alphabetical order of field name, which differs from their order in the
   * layout, so a caller must match them by name and not by position in the tree.
   */
  protected ViewCameraButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cameraDeleteButton, android.widget.TextView cameraFaqButton, android.widget.TextView cameraImprovePicturesButton, android.widget.TextView cameraRecalibrateButton, android.widget.TextView cameraReportButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraDeleteButton = cameraDeleteButton;
    this.cameraFaqButton = cameraFaqButton;
    this.cameraImprovePicturesButton = cameraImprovePicturesButton;
    this.cameraRecalibrateButton = cameraRecalibrateButton;
    this.cameraReportButton = cameraReportButton;
  }
}
