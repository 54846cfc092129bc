/*
 * Declares the typed handle for the login input field layout, exposing its EditText and error
 * TextView, and the static factories that create it. The inflate overloads build a fresh view tree
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one through
 * ViewDataBinding.bind. Both use the login input field layout resource with
 * DataBindingUtil.getDefaultComponent() unless a component is supplied.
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

public abstract class ComponentLoginInputfieldBinding extends ViewDataBinding {
  /**
   * The error text and the input are final and set once in the constructor, so callers can hold
   * the references for as long as the binding lives.
   */
  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.EditText textInput;

  protected ComponentLoginInputfieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView errorText,
      android.widget.EditText textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.textInput = textInput;
  }

  @NonNull
  public static ComponentLoginInputfieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentLoginInputfieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentLoginInputfieldBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_login_inputfield, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentLoginInputfieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentLoginInputfieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back unattached.
    return ViewDataBinding.<ComponentLoginInputfieldBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_login_inputfield, null, false, component);
  }

  public static ComponentLoginInputfieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentLoginInputfieldBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return (ComponentLoginInputfieldBinding)bind(component, view, com.briratia.hau.hngry.R.layout.component_login_inputfield);
  }
}
