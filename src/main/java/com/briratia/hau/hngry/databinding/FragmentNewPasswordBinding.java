/*
 * Declares the typed binding for the new-password layout, exposing its title and cancel text views
 * plus three nested bindings. Two are ComponentLoginInputfieldBinding instances for the password
 * and repeated-password fields, and one is a ComponentEmailSignUpButtonBinding for the submit
 * button. The static inflate and bind overloads all resolve to the fragment_new_password layout
 * id, and the concrete subclass fills the fields from its mapped array.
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

public abstract class FragmentNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelButton;

  /**
   * A binding object, not a view: its views are reached through its own fields, and the subclass
   * passes it the same lifecycle owner as this binding.
   */
  @NonNull
  public final ComponentLoginInputfieldBinding password;

  @NonNull
  public final ComponentLoginInputfieldBinding repeatedPassword;

  /**
   * Also a nested binding, so its pending changes count toward this binding's hasPendingBindings
   * in the subclass.
   */
  @NonNull
  public final ComponentEmailSignUpButtonBinding submitButton;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The subclass passes a local field count of 3, one per nested binding it observes.
   */
  protected FragmentNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelButton,
      ComponentLoginInputfieldBinding password,
      ComponentLoginInputfieldBinding repeatedPassword,
      ComponentEmailSignUpButtonBinding submitButton,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.password = password;
    this.repeatedPassword = repeatedPassword;
    this.submitButton = submitButton;
    this.title = title;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewPasswordBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent; the caller adds the returned root view.
    return ViewDataBinding.<FragmentNewPasswordBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_new_password, null, false, component);
  }

  public static FragmentNewPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewPasswordBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_new_password);
  }
}
