/*
 * Declares the typed binding for the payment layout, exposing eighteen parts as final fields.
 * These include Lottie animation views for the header and background, a PaymentOptionMarkerView
 * with its text, radio-button and progress-indicator nested bindings, the close, purchase,
 * privacy-policy and terms views, and layout helpers such as a guideline and a spacer. The
 * protected constructor stores whatever the subclass pulls from its mapped array. Every static
 * inflate and bind overload resolves to the fragment_payment layout id, and the shorter ones
 * supply DataBindingUtil's default component.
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

public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView backgroundAnimation;

  @NonNull
  public final com.briratia.hau.food.feature.payment.view.PaymentOptionMarkerView bestValueMarkerBackground;

  @NonNull
  public final android.widget.TextView bestValueMarkerText;

  @NonNull
  public final android.widget.LinearLayout bulletPoints;

  /**
   * The monthly and yearly choices are separate nested ComponentRadioButtonBinding instances, not
   * views; their views are reached through each binding's own fields.
   */
  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding buttonMonthlySubscription;

  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding buttonYearlySubscription;

  /**
   * Typed as a plain View, unlike closeButtonIcon, so only View methods such as click listeners
   * apply without a cast.
   */
  @NonNull
  public final android.view.View closeButton;

  @NonNull
  public final android.widget.ImageView closeButtonIcon;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineBottom;

  /**
   * Both headerAnimation and backgroundAnimation are Lottie views; nothing in this class starts or
   * stops them.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView headerAnimation;

  @NonNull
  public final android.widget.TextView privacyPolicyButton;

  /**
   * Another nested binding rather than a view, for the modal progress indicator layout.
   */
  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentModalProgressIndicatorBinding progressIndicator;

  /**
   * An AppCompatTextView rather than a plain TextView, so AppCompat text features are available on
   * it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView purchaseButton;

  @NonNull
  public final android.widget.TextView smallPrint;

  /**
   * A Space takes room in the layout but draws nothing.
   */
  @NonNull
  public final android.widget.Space spacer;

  @NonNull
  public final android.widget.TextView termsAndConditionsButton;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters are in alphabetical field order, so the subclass must cast its array slots in this
   * sequence whatever slot numbers it assigns.
   */
  protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView backgroundAnimation,
      com.briratia.hau.food.feature.payment.view.PaymentOptionMarkerView bestValueMarkerBackground,
      android.widget.TextView bestValueMarkerText,
      android.widget.LinearLayout bulletPoints,
      com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding buttonMonthlySubscription,
      com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding buttonYearlySubscription,
      android.view.View closeButton,
      android.widget.ImageView closeButtonIcon,
      android.widget.TextView description,
      androidx.constraintlayout.widget.Guideline guidelineBottom,
      com.airbnb.lottie.LottieAnimationView headerAnimation,
      android.widget.TextView privacyPolicyButton,
      com.briratia.hau.hngry.databinding.ComponentModalProgressIndicatorBinding progressIndicator,
      androidx.appcompat.widget.AppCompatTextView purchaseButton,
      android.widget.TextView smallPrint,
      android.widget.Space spacer,
      android.widget.TextView termsAndConditionsButton,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundAnimation = backgroundAnimation;
    this.bestValueMarkerBackground = bestValueMarkerBackground;
    this.bestValueMarkerText = bestValueMarkerText;
    this.bulletPoints = bulletPoints;
    this.buttonMonthlySubscription = buttonMonthlySubscription;
    this.buttonYearlySubscription = buttonYearlySubscription;
    this.closeButton = closeButton;
    this.closeButtonIcon = closeButtonIcon;
    this.description = description;
    this.guidelineBottom = guidelineBottom;
    this.headerAnimation = headerAnimation;
    this.privacyPolicyButton = privacyPolicyButton;
    this.progressIndicator = progressIndicator;
    this.purchaseButton = purchaseButton;
    this.smallPrint = smallPrint;
    this.spacer = spacer;
    this.termsAndConditionsButton = termsAndConditionsButton;
    this.title = title;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters only and the caller attaches the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the root view is inflated detached.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_payment, null, false, component);
  }

  public static FragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_payment instead of inflating one.
    return (FragmentPaymentBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_payment);
  }
}
