/*
 * Declares the typed handle to the camera calibration explanation layout. It exposes public fields
 * for the animation view, the background container, the video player view and the header, body and
 * footer sub-bindings, plus a bindable style. The constructor only stores the views it is given,
 * and setStyle is left to the concrete subclass, which also schedules the rebind. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's
 * resource id, and the shorter overloads fill in DataBindingUtil's default component.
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

public abstract class FragmentCameraCalibrationExplanationBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout background;

  /**
   * The header, body and footer fields hold bindings of included layouts rather than views, so
   * callers reach the inner views and variables through them.
   */
  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding body;

  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding footer;

  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding header;

  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView videoView;

  /**
   * Only the subclass's setStyle writes this field, and getStyle returns whatever was last stored,
   * which is null until the first call.
   */
  @Bindable
  protected com.briratia.hau.food.feature.onboarding.view.WizardStyle mStyle;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to reserve, and the subclass
   * passes one for each included binding.
   */
  protected FragmentCameraCalibrationExplanationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      androidx.constraintlayout.widget.ConstraintLayout background,
      com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding body,
      com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding footer,
      com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding header,
      com.google.android.exoplayer2.ui.PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.background = background;
    this.body = body;
    this.footer = footer;
    this.header = header;
    this.videoView = videoView;
  }

  public abstract void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle style);

  @Nullable
  public com.briratia.hau.food.feature.onboarding.view.WizardStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentCameraCalibrationExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a root with attachToRoot false still lets that parent's layout params shape the
    // inflated view without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraCalibrationExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraCalibrationExplanationBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_camera_calibration_explanation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraCalibrationExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraCalibrationExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraCalibrationExplanationBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_camera_calibration_explanation, null, false, component);
  }

  public static FragmentCameraCalibrationExplanationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraCalibrationExplanationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built, so view is expected to be the root of an
    // inflated copy of this layout.
    return (FragmentCameraCalibrationExplanationBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_camera_calibration_explanation);
  }
}
