/*
 * Declares the typed view holder for the camera onboarding unbox layout. It exposes the animation
 * view, the video player view, the background and body containers, and four nested component
 * bindings: body content, footer, header and a learn-more card banner. It holds a bindable
 * WizardStyle read through getStyle. The abstract setStyle is left to the concrete subclass, which
 * forwards the style to the included components. Instances come from inflate, which passes the
 * layout resource to ViewDataBinding.inflateInternal.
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

public abstract class FragmentCameraOnboardingUnboxBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout background;

  /**
   * body is a plain container view here, while bodyContent is the included body component binding.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ComponentWizardBodyBinding bodyContent;

  @NonNull
  public final ComponentWizardFooterBinding footer;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  @NonNull
  public final ComponentCardBannerBinding learnMoreCard;

  @NonNull
  public final PlayerView videoView;

  @Bindable
  protected WizardStyle mStyle;

  /**
   * Field references arrive already cast by the subclass; the base class only stores them.
   */
  protected FragmentCameraOnboardingUnboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, ConstraintLayout background,
      ConstraintLayout body, ComponentWizardBodyBinding bodyContent,
      ComponentWizardFooterBinding footer, ComponentWizardHeaderBinding header,
      ComponentCardBannerBinding learnMoreCard, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.background = background;
    this.body = body;
    this.bodyContent = bodyContent;
    this.footer = footer;
    this.header = header;
    this.learnMoreCard = learnMoreCard;
    this.videoView = videoView;
  }

  public abstract void setStyle(@Nullable WizardStyle style);

  @Nullable
  public WizardStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentCameraOnboardingUnboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; the three-argument form passes the default
   * one.
   */
  @Deprecated
  @NonNull
  public static FragmentCameraOnboardingUnboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraOnboardingUnboxBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_unbox, root, attachToRoot, component);
  }
}
