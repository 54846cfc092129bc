/*
 * Declares typed handles for the connecting step of the camera onboarding: a background container,
 * the three included wizard bindings, an animation view, and a nullable style kept for the
 * subclass. The views are handed once to the protected constructor and held in final fields.
 * inflate builds the connecting layout through ViewDataBinding.inflateInternal and returns the
 * concrete subclass.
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

public abstract class FragmentCameraOnboardingConnectingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ComponentWizardBodyBinding body;

  @NonNull
  public final ComponentWizardFooterBinding footer;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  @NonNull
  public final LottieAnimationView imageContent;

  /**
   * Null until setStyle runs; getStyle returns whatever value was stored last, including null.
   */
  @Bindable
  protected WizardStyle mStyle;

  protected FragmentCameraOnboardingConnectingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ComponentWizardBodyBinding body,
      ComponentWizardFooterBinding footer, ComponentWizardHeaderBinding header,
      LottieAnimationView imageContent) {
    // The subclass passes 3, one per child binding it watches.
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
  public static FragmentCameraOnboardingConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraOnboardingConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the given parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentCameraOnboardingConnectingBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_connecting, root, attachToRoot, component);
  }
}
