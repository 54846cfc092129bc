/*
 * Declares the typed view fields of the payment success screen and the static methods that inflate
 * it. The three-argument inflate passes DataBindingUtil's default component to the deprecated
 * four-argument overload, which inflates R.layout.fragment_payment_success through
 * ViewDataBinding.inflateInternal. A concrete subclass fills the final fields through the
 * protected constructor.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briratia.hau.hngry.R;

public abstract class FragmentPaymentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView backgroundAnimation;

  @NonNull
  public final View closeButton;

  @NonNull
  public final ImageView closeButtonIcon;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final LottieAnimationView headerAnimation;

  @NonNull
  public final TextView title;

  /**
   * Stores each view as given; _localFieldCount goes to ViewDataBinding as the number of observed
   * local fields.
   */
  protected FragmentPaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView backgroundAnimation, View closeButton, ImageView closeButtonIcon,
      TextView continueButton, TextView description, Guideline guidelineBottom,
      LottieAnimationView headerAnimation, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundAnimation = backgroundAnimation;
    this.closeButton = closeButton;
    this.closeButtonIcon = closeButtonIcon;
    this.continueButton = continueButton;
    this.description = description;
    this.guidelineBottom = guidelineBottom;
    this.headerAnimation = headerAnimation;
    this.title = title;
  }

  /**
   * As with LayoutInflater, when attachToRoot is true the inflated view is added to root.
   */
  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal returns the binding already typed as FragmentPaymentSuccessBinding.
    return ViewDataBinding.<FragmentPaymentSuccessBinding>inflateInternal(inflater, R.layout.fragment_payment_success, root, attachToRoot, bindingComponent);
  }
}
