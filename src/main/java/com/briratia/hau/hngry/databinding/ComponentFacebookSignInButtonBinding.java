/*
 * Declares the typed view handle for the sign-in button layout and the static factories that
 * create it. Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout
 * resource, and every bind overload ends in ViewDataBinding.bind, so callers get the
 * implementation type without handling layout ids. Overloads without a component argument fill it
 * with DataBindingUtil.getDefaultComponent().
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

public abstract class ComponentFacebookSignInButtonBinding extends ViewDataBinding {
  /**
   * The root ConstraintLayout, assigned once in the constructor. The implementation passes the
   * view from slot 0 here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout facebookContainer;

  protected ComponentFacebookSignInButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout facebookContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookContainer = facebookContainer;
  }

  @NonNull
  public static ComponentFacebookSignInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFacebookSignInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentFacebookSignInButtonBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_facebook_sign_in_button, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentFacebookSignInButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFacebookSignInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ComponentFacebookSignInButtonBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_facebook_sign_in_button, null, false, component);
  }

  public static ComponentFacebookSignInButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentFacebookSignInButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ComponentFacebookSignInButtonBinding)bind(component, view, com.briratia.hau.hngry.R.layout.component_facebook_sign_in_button);
  }
}
