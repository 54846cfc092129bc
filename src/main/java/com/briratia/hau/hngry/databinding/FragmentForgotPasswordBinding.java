/*
 * Holds typed references to the views of the forgot-password layout and inflates that layout
 * through the AndroidX data binding library. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_forgot_password, and the concrete
 * subclass passes every view into the protected constructor. The email and sendEmailButton fields
 * are bindings of included layouts rather than plain views, so their inner views are reached
 * through those bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView;
import com.briratia.hau.hngry.R;

/**
 * Abstract: FragmentForgotPasswordBindingImpl resolves each view from the inflated tree and hands
 * it to the constructor. Callers only read the public final fields.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final ComponentLoginInputfieldBinding email;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageAppLogo;

  @NonNull
  public final MinimumDurationLottieAnimationView progressBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ComponentEmailSignUpButtonBinding sendEmailButton;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed local fields the base class tracks; the subclass
   * passes 2, one for each included binding. Each field is final, so it is set once here and never
   * reassigned.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextView cancelButton, TextView disclaimer,
      ComponentLoginInputfieldBinding email, ConstraintLayout formContainer,
      Guideline guidelineBottom, Guideline guidelineTop, ImageView imageAppLogo,
      MinimumDurationLottieAnimationView progressBar, ConstraintLayout rootContainer,
      ComponentEmailSignUpButtonBinding sendEmailButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.cancelButton = cancelButton;
    this.disclaimer = disclaimer;
    this.email = email;
    this.formContainer = formContainer;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.imageAppLogo = imageAppLogo;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.sendEmailButton = sendEmailButton;
    this.title = title;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so callers that have no binding
    // component get the same result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }
}
