/*
 * Holds typed references to the battery indicator and the text label of the camera battery panel
 * layout. A subclass passes both views, already found in the inflated tree, through the protected
 * constructor, and the final fields never change after that.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCameraBatteryPanelBinding extends ViewDataBinding {
  @NonNull
  public final com.briratia.hau.food.feature.camera.view.details.BatteryIndicatorView batteryIndicator;

  @NonNull
  public final android.widget.TextView textLabel;

  protected ViewCameraBatteryPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, com.briratia.hau.food.feature.camera.view.details.BatteryIndicatorView batteryIndicator, android.widget.TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryIndicator = batteryIndicator;
    this.textLabel = textLabel;
  }
}
