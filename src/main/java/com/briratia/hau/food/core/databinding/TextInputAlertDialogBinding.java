/*
 * Exposes the six views of the text input dialog and inflates that layout. The views are the
 * title, the message, the text input, its error message, and the negative and positive buttons.
 * All six are typed as TextView, the input field included.
 */
package com.briratia.hau.food.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogButtonNegative;

  @NonNull
  public final android.widget.TextView dialogButtonPositive;

  @NonNull
  public final android.widget.TextView dialogMessage;

  @NonNull
  public final android.widget.TextView dialogTextInput;

  /**
   * Error text next to the input. The binding only holds the view, and nothing here shows or hides
   * it.
   */
  @NonNull
  public final android.widget.TextView dialogTextInputErrorMessage;

  @NonNull
  public final android.widget.TextView dialogTitle;

  /**
   * Order is negative, positive, message, input, error message, title. The subclass fills it from
   * slots 5, 6, 2, 3, 4 and 1.
   */
  protected TextInputAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dialogButtonNegative, android.widget.TextView dialogButtonPositive, android.widget.TextView dialogMessage, android.widget.TextView dialogTextInput, android.widget.TextView dialogTextInputErrorMessage, android.widget.TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButtonNegative = dialogButtonNegative;
    this.dialogButtonPositive = dialogButtonPositive;
    this.dialogMessage = dialogMessage;
    this.dialogTextInput = dialogTextInput;
    this.dialogTextInputErrorMessage = dialogTextInputErrorMessage;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static TextInputAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The parent and attachToRoot pass to
    // inflateInternal unchanged.
    return ViewDataBinding.<TextInputAlertDialogBinding>inflateInternal(inflater, com.briratia.hau.food.core.R.layout.text_input_alert_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
