/*
 * Holds the close button image and the selected-items text view of the multiple-selection toolbar
 * layout. A subclass hands them in once through the protected constructor, and they stay fixed
 * afterwards.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMultipleSelectionToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView selectedItemsTv;

  protected ViewMultipleSelectionToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.TextView selectedItemsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.selectedItemsTv = selectedItemsTv;
  }
}
