/*
 * Declares the typed view holder for the camera onboarding success layout. It exposes the layout's
 * background container, calibrate button and Lottie animation view, plus the nested header and
 * body component bindings, as final fields. It also holds a bindable WizardStyle. Callers get an
 * instance from inflate, which hands the layout resource to ViewDataBinding.inflateInternal. The
 * concrete subclass implements setStyle and pushes the style into the views on the next binding
 * pass.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraOnboardingSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ComponentWizardBodyBinding body;

  @NonNull
  public final TextView calibrateButton;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  @NonNull
  public final LottieAnimationView imageContent;

  /**
   * Current style as last stored by the subclass's setStyle; getStyle returns it, and it stays
   * null until set.
   */
  @Bindable
  protected WizardStyle mStyle;

  /**
   * View references arrive already resolved by the subclass and are stored unchanged;
   * _localFieldCount tells ViewDataBinding how many observed fields (here the included bindings)
   * it must track.
   */
  protected FragmentCameraOnboardingSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ComponentWizardBodyBinding body,
      TextView calibrateButton, ComponentWizardHeaderBinding header,
      LottieAnimationView imageContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.calibrateButton = calibrateButton;
    this.header = header;
    this.imageContent = imageContent;
  }

  public abstract void setStyle(@Nullable WizardStyle style);

  @Nullable
  public WizardStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentCameraOnboardingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraOnboardingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraOnboardingSuccessBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_success, root, attachToRoot, component);
  }
}
