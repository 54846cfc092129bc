/*
 * Declares what callers can reach for the camera onboarding wait layout: three animation views, a
 * background layout, a barrier, included body and header bindings, and a bindable style. setStyle
 * is abstract, so storing the style and updating the views is the subclass's job; getStyle only
 * returns the stored field. Two factory methods inflate the layout into a binding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraOnboardingAwaitOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView1;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView2;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView3;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ComponentWizardBodyBinding body;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  @Bindable
  protected WizardStyle mStyle;

  /**
   * Each field is assigned once from view references the subclass pulls out of the inflated
   * hierarchy. _localFieldCount is passed to the base class as the number of observed fields to
   * reserve.
   */
  protected FragmentCameraOnboardingAwaitOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView1, LottieAnimationView animationView2,
      LottieAnimationView animationView3, ConstraintLayout background, Barrier barrier,
      ComponentWizardBodyBinding body, ComponentWizardHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.animationView3 = animationView3;
    this.background = background;
    this.barrier = barrier;
    this.body = body;
    this.header = header;
  }

  public abstract void setStyle(@Nullable WizardStyle style);

  @Nullable
  public WizardStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentCameraOnboardingAwaitOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraOnboardingAwaitOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates fragment_camera_onboarding_await_onboarding and returns the
    // matching binding cast to this type.
    return ViewDataBinding.<FragmentCameraOnboardingAwaitOnboardingBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_await_onboarding, root, attachToRoot, component);
  }
}
