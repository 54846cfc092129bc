/*
 * Gives callers a typed, non-null reference to the dialog's dialogButton text view, passed in at
 * construction and never reassigned.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ZeroDegreeInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogButton;

  protected ZeroDegreeInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dialogButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButton = dialogButton;
  }
}
