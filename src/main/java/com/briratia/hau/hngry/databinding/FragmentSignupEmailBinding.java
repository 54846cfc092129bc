/*
 * Declares the views of the email sign-up screen as public final fields, and provides inflation
 * that returns the concrete binding for the fragment_signup_email layout. The constructor takes a
 * library component, the root view, a count of local observable fields and every view, and stores
 * each view unchanged. Five text inputs and the sign-up button are nested bindings, not plain
 * views, so a caller reaches their inner views through those bindings. Both inflate overloads go
 * through the library's inflateInternal, so the object returned is the layout-specific subclass.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView;
import com.briratia.hau.hngry.R;

public abstract class FragmentSignupEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView disclaimer;

  /**
   * A nested binding for an included input layout; the firstName, lastName, password and
   * repeatedPassword fields below use the same type.
   */
  @NonNull
  public final ComponentLoginInputfieldBinding email;

  @NonNull
  public final ComponentLoginInputfieldBinding firstName;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final Space formContainerSpaceBottom;

  @NonNull
  public final Space formContainerSpaceTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageAppLogo;

  @NonNull
  public final ComponentLoginInputfieldBinding lastName;

  @NonNull
  public final ComponentLoginInputfieldBinding password;

  @NonNull
  public final MinimumDurationLottieAnimationView progressBar;

  @NonNull
  public final ComponentLoginInputfieldBinding repeatedPassword;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * A nested binding for the included button layout, not the button view itself.
   */
  @NonNull
  public final ComponentEmailSignUpButtonBinding signUpButton;

  @NonNull
  public final TextView title;

  /**
   * Only a subclass can call this; it passes the field count on to ViewDataBinding and assigns
   * each argument to the field of the same name.
   */
  protected FragmentSignupEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextView cancelButton, TextView disclaimer,
      ComponentLoginInputfieldBinding email, ComponentLoginInputfieldBinding firstName,
      ConstraintLayout formContainer, Space formContainerSpaceBottom, Space formContainerSpaceTop,
      Guideline guidelineBottom, Guideline guidelineTop, ImageView imageAppLogo,
      ComponentLoginInputfieldBinding lastName, ComponentLoginInputfieldBinding password,
      MinimumDurationLottieAnimationView progressBar,
      ComponentLoginInputfieldBinding repeatedPassword, ConstraintLayout rootContainer,
      ComponentEmailSignUpButtonBinding signUpButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.cancelButton = cancelButton;
    this.disclaimer = disclaimer;
    this.email = email;
    this.firstName = firstName;
    this.formContainer = formContainer;
    this.formContainerSpaceBottom = formContainerSpaceBottom;
    this.formContainerSpaceTop = formContainerSpaceTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.imageAppLogo = imageAppLogo;
    this.lastName = lastName;
    this.password = password;
    this.progressBar = progressBar;
    this.repeatedPassword = repeatedPassword;
    this.rootContainer = rootContainer;
    this.signUpButton = signUpButton;
    this.title = title;
  }

  @NonNull
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<FragmentSignupEmailBinding>inflateInternal(inflater, R.layout.fragment_signup_email, root, attachToRoot, component);
  }
}
