/*
 * Holds the title, the message and the negative and positive button text views of the vertical
 * positive/negative dialog layout. All are set once by the constructor.
 */
package com.briratia.hau.food.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PositiveNegativeVerticalRoundedAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogButtonNegative;

  @NonNull
  public final android.widget.TextView dialogButtonPositive;

  @NonNull
  public final android.widget.TextView dialogMessage;

  @NonNull
  public final android.widget.TextView dialogTitle;

  /**
   * Same parameter order as the horizontal variant: negative, positive, message, title. The
   * subclass reorders its slots to fit.
   */
  protected PositiveNegativeVerticalRoundedAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dialogButtonNegative, android.widget.TextView dialogButtonPositive, android.widget.TextView dialogMessage, android.widget.TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButtonNegative = dialogButtonNegative;
    this.dialogButtonPositive = dialogButtonPositive;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }
}
