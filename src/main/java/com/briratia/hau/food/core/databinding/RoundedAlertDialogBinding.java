/*
 * Exposes the title, message and single button text views of the rounded alert dialog, and
 * inflates that layout.
 */
package com.briratia.hau.food.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RoundedAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogButton;

  @NonNull
  public final android.widget.TextView dialogMessage;

  @NonNull
  public final android.widget.TextView dialogTitle;

  /**
   * Parameters come in button, message, title order, which the subclass fills from slots 3, 2 and
   * 1.
   */
  protected RoundedAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dialogButton, android.widget.TextView dialogMessage, android.widget.TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButton = dialogButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static RoundedAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Always uses the default component from DataBindingUtil. The parent and attachToRoot go to
    // inflateInternal unchanged.
    return ViewDataBinding.<RoundedAlertDialogBinding>inflateInternal(inflater, com.briratia.hau.food.core.R.layout.rounded_alert_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
