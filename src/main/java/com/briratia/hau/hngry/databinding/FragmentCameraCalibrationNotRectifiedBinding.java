/*
 * Declares the typed handle to the not-rectified calibration screen. It exposes the background
 * container, the photo ImageView, the header and footer sub-bindings and the expandable
 * explanation panel binding, plus a bindable WizardStyle. The constructor stores the views found
 * by the subclass, and the subclass also implements setStyle and the rebind it causes. All inflate
 * and bind overloads resolve to the fragment_camera_calibration_not_rectified layout, and the
 * shorter ones supply DataBindingUtil's default component.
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

public abstract class FragmentCameraCalibrationNotRectifiedBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout background;

  /**
   * This field holds a binding of the included text panel, not a view, so its inner views and
   * variables are reached through it.
   */
  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentExpandableTextPanelBinding expandableExplanation;

  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding footer;

  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding header;

  @NonNull
  public final android.widget.ImageView photo;

  /**
   * Only the subclass's setStyle writes this field, so it is null until the first call.
   */
  @Bindable
  protected com.briratia.hau.food.feature.onboarding.view.WizardStyle mStyle;

  protected FragmentCameraCalibrationNotRectifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout background,
      com.briratia.hau.hngry.databinding.ComponentExpandableTextPanelBinding expandableExplanation,
      com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding footer,
      com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding header,
      android.widget.ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.expandableExplanation = expandableExplanation;
    this.footer = footer;
    this.header = header;
    this.photo = photo;
  }

  /**
   * The subclass implements this by recording the value, setting a dirty bit and scheduling a
   * rebind.
   */
  public abstract void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle style);

  @Nullable
  public com.briratia.hau.food.feature.onboarding.view.WizardStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentCameraCalibrationNotRectifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraCalibrationNotRectifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraCalibrationNotRectifiedBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_camera_calibration_not_rectified, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraCalibrationNotRectifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraCalibrationNotRectifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentCameraCalibrationNotRectifiedBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_camera_calibration_not_rectified, null, false, component);
  }

  public static FragmentCameraCalibrationNotRectifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraCalibrationNotRectifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated copy of this layout, because the layout id
    // decides which binding class is built.
    return (FragmentCameraCalibrationNotRectifiedBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_camera_calibration_not_rectified);
  }
}
