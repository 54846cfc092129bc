/*
 * Binding base class for the component_email_sign_up_button layout, exposing its TextView button
 * and the ConstraintLayout emailContainer as fields. Each static inflate and bind overload fills
 * in the default DataBindingComponent and forwards to the deprecated variant, which inflates
 * through inflateInternal or binds an existing view with this layout id. A subclass passes in the
 * already-found views through the protected constructor.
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

public abstract class ComponentEmailSignUpButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView button;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emailContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the two views
   * must already be found in the layout.
   */
  protected ComponentEmailSignUpButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button,
      androidx.constraintlayout.widget.ConstraintLayout emailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.emailContainer = emailContainer;
  }

  @NonNull
  public static ComponentEmailSignUpButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentEmailSignUpButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ComponentEmailSignUpButtonBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_email_sign_up_button, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentEmailSignUpButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentEmailSignUpButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<ComponentEmailSignUpButtonBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_email_sign_up_button, null, false, component);
  }

  public static ComponentEmailSignUpButtonBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentEmailSignUpButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from component_email_sign_up_button.
    return (ComponentEmailSignUpButtonBinding)bind(component, view, com.briratia.hau.hngry.R.layout.component_email_sign_up_button);
  }
}
