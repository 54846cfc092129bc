/*
 * Connects the fragment_dialog_account_already_exists layout to Java code through two text views
 * and no variables. Instances come from inflate, which creates the layout, or bind, which wraps an
 * existing view. Every path hands the library that layout's resource id. Callers then reach the
 * two views through the public fields.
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

public abstract class FragmentDialogAccountAlreadyExistsBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned only in the constructor, so they stay fixed for the
   * life of the binding.
   */
  @NonNull
  public final android.widget.TextView buttonDifferentAccount;

  @NonNull
  public final android.widget.TextView buttonLoginAgain;

  /**
   * The order, different-account view first and then login-again view, is the contract a concrete
   * subclass follows when passing mapped views.
   */
  protected FragmentDialogAccountAlreadyExistsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView buttonDifferentAccount,
      android.widget.TextView buttonLoginAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDifferentAccount = buttonDifferentAccount;
    this.buttonLoginAgain = buttonLoginAgain;
  }

  @NonNull
  public static FragmentDialogAccountAlreadyExistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. The root joins root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAccountAlreadyExistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id must match the one in bind, so that both creation paths yield bindings for
    // the same views.
    return ViewDataBinding.<FragmentDialogAccountAlreadyExistsBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_dialog_account_already_exists, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAccountAlreadyExistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAccountAlreadyExistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the returned root is detached and the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentDialogAccountAlreadyExistsBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_dialog_account_already_exists, null, false, component);
  }

  public static FragmentDialogAccountAlreadyExistsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAccountAlreadyExistsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dialog_account_already_exists. The
    // one-argument bind forwards here with the default component.
    return (FragmentDialogAccountAlreadyExistsBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_dialog_account_already_exists);
  }
}
