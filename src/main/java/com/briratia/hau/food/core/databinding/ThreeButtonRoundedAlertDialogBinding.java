/*
 * Holds the title, the message and the top, middle and bottom button text views of the
 * three-button rounded dialog. All are assigned once in the constructor, and no inflate method is
 * declared here.
 */
package com.briratia.hau.food.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeButtonRoundedAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogButtonBottom;

  @NonNull
  public final android.widget.TextView dialogButtonMiddle;

  @NonNull
  public final android.widget.TextView dialogButtonTop;

  @NonNull
  public final android.widget.TextView dialogMessage;

  @NonNull
  public final android.widget.TextView dialogTitle;

  /**
   * Buttons come bottom first, then middle and top, before message and title. The subclass fills
   * them from slots 5, 4, 3, 2 and 1.
   */
  protected ThreeButtonRoundedAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dialogButtonBottom, android.widget.TextView dialogButtonMiddle, android.widget.TextView dialogButtonTop, android.widget.TextView dialogMessage, android.widget.TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButtonBottom = dialogButtonBottom;
    this.dialogButtonMiddle = dialogButtonMiddle;
    this.dialogButtonTop = dialogButtonTop;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }
}
