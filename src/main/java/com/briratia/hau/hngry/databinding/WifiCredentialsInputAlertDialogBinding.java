/*
 * Holds typed references to the eight views of a credentials input dialog: a title, a text input
 * and a password input each with its label, a show/hide password control, and negative and
 * positive buttons. The two inputs are EditText, while every other control, buttons included, is a
 * plain TextView. All fields are final, so the references stay fixed for the life of the binding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WifiCredentialsInputAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogButtonNegative;

  @NonNull
  public final android.widget.TextView dialogButtonPositive;

  @NonNull
  public final android.widget.TextView dialogButtonShowHidePassword;

  @NonNull
  public final android.widget.EditText dialogPasswordInput;

  @NonNull
  public final android.widget.TextView dialogPasswordInputLabel;

  @NonNull
  public final android.widget.EditText dialogTextInput;

  @NonNull
  public final android.widget.TextView dialogTextInputLabel;

  @NonNull
  public final android.widget.TextView dialogTitle;

  /**
   * Parameter position matters beyond type. The six TextView parameters could be swapped without a
   * compile error, which would assign views to the wrong fields.
   */
  protected WifiCredentialsInputAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dialogButtonNegative, android.widget.TextView dialogButtonPositive, android.widget.TextView dialogButtonShowHidePassword, android.widget.EditText dialogPasswordInput, android.widget.TextView dialogPasswordInputLabel, android.widget.EditText dialogTextInput, android.widget.TextView dialogTextInputLabel, android.widget.TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButtonNegative = dialogButtonNegative;
    this.dialogButtonPositive = dialogButtonPositive;
    this.dialogButtonShowHidePassword = dialogButtonShowHidePassword;
    this.dialogPasswordInput = dialogPasswordInput;
    this.dialogPasswordInputLabel = dialogPasswordInputLabel;
    this.dialogTextInput = dialogTextInput;
    this.dialogTextInputLabel = dialogTextInputLabel;
    this.dialogTitle = dialogTitle;
  }
}
