/*
 * Declares the fields through which callers reach the email login screen's views and its three
 * included component bindings. A binding is obtained through the static inflate methods, which
 * inflate the fragment_login_email layout. The protected constructor only stores the objects it
 * receives.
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

/**
 * Every field is final and is set once in the constructor, so each view reference stays fixed for
 * the life of the binding.
 */
public abstract class FragmentLoginEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView createAccountButton;

  @NonNull
  public final TextView createAccountLabel;

  @NonNull
  public final TextView createAccountLabelSeparator;

  @NonNull
  public final TextView disclaimer;

  /**
   * The email and password fields share the same input-field binding type, so only the field
   * itself tells them apart.
   */
  @NonNull
  public final ComponentLoginInputfieldBinding email;

  @NonNull
  public final TextView forgotPasswordButton;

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

  /**
   * The login button reuses the email sign-up button binding type.
   */
  @NonNull
  public final ComponentEmailSignUpButtonBinding loginButton;

  @NonNull
  public final ComponentLoginInputfieldBinding password;

  @NonNull
  public final MinimumDurationLottieAnimationView progressBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView togglePasswordButton;

  /**
   * Passes the local field count straight to the parent and assigns each argument to the field of
   * the same name. The arguments are positional, so a subclass must supply them in exactly this
   * order.
   */
  protected FragmentLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextView cancelButton, TextView createAccountButton,
      TextView createAccountLabel, TextView createAccountLabelSeparator, TextView disclaimer,
      ComponentLoginInputfieldBinding email, TextView forgotPasswordButton,
      ConstraintLayout formContainer, Space formContainerSpaceBottom, Space formContainerSpaceTop,
      Guideline guidelineBottom, Guideline guidelineTop, ImageView imageAppLogo,
      ComponentEmailSignUpButtonBinding loginButton, ComponentLoginInputfieldBinding password,
      MinimumDurationLottieAnimationView progressBar, ConstraintLayout rootContainer, TextView title,
      TextView togglePasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.cancelButton = cancelButton;
    this.createAccountButton = createAccountButton;
    this.createAccountLabel = createAccountLabel;
    this.createAccountLabelSeparator = createAccountLabelSeparator;
    this.disclaimer = disclaimer;
    this.email = email;
    this.forgotPasswordButton = forgotPasswordButton;
    this.formContainer = formContainer;
    this.formContainerSpaceBottom = formContainerSpaceBottom;
    this.formContainerSpaceTop = formContainerSpaceTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.imageAppLogo = imageAppLogo;
    this.loginButton = loginButton;
    this.password = password;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.title = title;
    this.togglePasswordButton = togglePasswordButton;
  }

  /**
   * Delegates using the library's default DataBindingComponent; when attachToRoot is true, the
   * inflated views are added to root.
   */
  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_login_email through the library and returns the binding created for
   * it, handing component to that binding.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLoginEmailBinding>inflateInternal(inflater, R.layout.fragment_login_email, root, attachToRoot, component);
  }
}
