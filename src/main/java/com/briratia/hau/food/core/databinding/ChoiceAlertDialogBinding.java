/*
 * Typed binding for the choice_alert_dialog layout: it holds the title, the message and three
 * choice buttons. The inflate overloads end in ViewDataBinding.inflateInternal and bind ends in
 * ViewDataBinding.bind. The overloads without a component use the default binding component.
 */
package com.briratia.hau.food.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; the concrete subclass is what the static methods actually return.
 */
public abstract class ChoiceAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogButtonChoiceLeft;

  @NonNull
  public final android.widget.TextView dialogButtonChoiceMiddle;

  @NonNull
  public final android.widget.TextView dialogButtonChoiceRight;

  @NonNull
  public final android.widget.TextView dialogMessage;

  @NonNull
  public final android.widget.TextView dialogTitle;

  protected ChoiceAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogButtonChoiceLeft,
      android.widget.TextView dialogButtonChoiceMiddle,
      android.widget.TextView dialogButtonChoiceRight,
      android.widget.TextView dialogMessage,
      android.widget.TextView dialogTitle) {
    // The base class receives the binding component, the root view and the number of observed
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButtonChoiceLeft = dialogButtonChoiceLeft;
    this.dialogButtonChoiceMiddle = dialogButtonChoiceMiddle;
    this.dialogButtonChoiceRight = dialogButtonChoiceRight;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static ChoiceAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the deprecated overload below takes it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoiceAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates choice_alert_dialog and binds it; with attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<ChoiceAlertDialogBinding>inflateInternal(inflater, com.briratia.hau.food.core.R.layout.choice_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChoiceAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoiceAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the view is inflated but left detached.
    return ViewDataBinding.<ChoiceAlertDialogBinding>inflateInternal(inflater, com.briratia.hau.food.core.R.layout.choice_alert_dialog, null, false, component);
  }

  public static ChoiceAlertDialogBinding bind(@NonNull View view) {
    // Binds to an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoiceAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from choice_alert_dialog.
    return (ChoiceAlertDialogBinding)bind(component, view, com.briratia.hau.food.core.R.layout.choice_alert_dialog);
  }
}
