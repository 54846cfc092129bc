/*
 * Declares what callers can reach for the camera search step of onboarding: a background layout,
 * included header, body and footer bindings, a Lottie animation view and a bindable style. The
 * concrete subclass implements setStyle and updates the views from it. getStyle returns whatever
 * that setter stored, which is null until it is called.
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
import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraOnboardingCameraSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ComponentWizardBodyBinding body;

  @NonNull
  public final ComponentWizardFooterBinding footer;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView imageContent;

  @Bindable
  protected WizardStyle mStyle;

  /**
   * _localFieldCount goes to the base class; each view reference is stored once and never
   * reassigned.
   */
  protected FragmentCameraOnboardingCameraSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ComponentWizardBodyBinding body,
      ComponentWizardFooterBinding footer, ComponentWizardHeaderBinding header,
      LottieAnimationView imageContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.footer = footer;
    this.header = header;
    this.imageContent = imageContent;
  }

  public abstract void setStyle(@Nullable WizardStyle style);

  @Nullable
  public WizardStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentCameraOnboardingCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraOnboardingCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_camera_onboarding_camera_search and returns its binding cast to this type.
    return ViewDataBinding.<FragmentCameraOnboardingCameraSearchBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_camera_search, root, attachToRoot, component);
  }
}
