/*
 * Declares the typed view handles and bindable style for the power-on onboarding layout, which
 * adds an animation view and a video player to the wizard header, body and footer, and inflates it
 * into a binding. Callers inflate via a static method, then set the style; getStyle returns the
 * last value stored.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraOnboardingPowerOnBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ComponentWizardBodyBinding body;

  @NonNull
  public final ComponentWizardFooterBinding footer;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  @NonNull
  public final PlayerView videoView;

  @Bindable
  protected WizardStyle mStyle;

  /**
   * _localFieldCount tells the base class how many nested observables to track; views are stored
   * exactly as passed and are declared non-null.
   */
  protected FragmentCameraOnboardingPowerOnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, ConstraintLayout background,
      ComponentWizardBodyBinding body, ComponentWizardFooterBinding footer,
      ComponentWizardHeaderBinding header, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.background = background;
    this.body = body;
    this.footer = footer;
    this.header = header;
    this.videoView = videoView;
  }

  public abstract void setStyle(@Nullable WizardStyle Style);

  @Nullable
  public WizardStyle getStyle() {
    return mStyle;
  }

  /**
   * Inflates with the default DataBindingComponent; attachToRoot follows LayoutInflater, adding
   * the inflated view to root when true.
   */
  @NonNull
  public static FragmentCameraOnboardingPowerOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraOnboardingPowerOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the power-on layout and returns its binding typed as this class,
    // passing component through.
    return ViewDataBinding.<FragmentCameraOnboardingPowerOnBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_power_on, root, attachToRoot, component);
  }
}
