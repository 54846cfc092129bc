/*
 * Declares the camera calibration container layout: a FragmentContainerView that hosts the
 * calibration fragments and a bottom Guideline, both exposed as public final fields set once by
 * the constructor. The `inflate` overloads build `R.layout.fragment_camera_calibration_container`
 * and `bind` wraps an existing view, all returning this type. Overloads without a component supply
 * `DataBindingUtil`'s default and forward to the deprecated ones. No bindable variables are
 * declared.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCameraCalibrationContainerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView calibrationNavHostFragment;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineBottom;

  /**
   * Argument order must match the subclass's casts: host view first, then guideline.
   */
  protected FragmentCameraCalibrationContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView calibrationNavHostFragment,
      androidx.constraintlayout.widget.Guideline guidelineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calibrationNavHostFragment = calibrationNavHostFragment;
    this.guidelineBottom = guidelineBottom;
  }

  @NonNull
  public static FragmentCameraCalibrationContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraCalibrationContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When `attachToRoot` is false, `root` only shapes the layout parameters of the inflated tree.
    return ViewDataBinding.<FragmentCameraCalibrationContainerBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_camera_calibration_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraCalibrationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraCalibrationContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is created detached.
    return ViewDataBinding.<FragmentCameraCalibrationContainerBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_camera_calibration_container, null, false, component);
  }

  public static FragmentCameraCalibrationContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraCalibrationContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout id and casts it to this
    // type.
    return (FragmentCameraCalibrationContainerBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_camera_calibration_container);
  }
}
