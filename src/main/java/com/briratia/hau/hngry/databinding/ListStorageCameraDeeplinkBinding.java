/*
 * Holds the views and click listener variable for an empty-state row with a set-up button. A
 * subclass resolves the four views and binds mOnButtonClick. The constructor only stores the views
 * after passing the component, root and local field count to ViewDataBinding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ListStorageCameraDeeplinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundEmptyList;

  @NonNull
  public final AppCompatButton setUpButton;

  @NonNull
  public final TextView subtitleEmptyList;

  @NonNull
  public final TextView titleEmptyList;

  /**
   * Holds the listener last set through the subclass setter. The subclass decides which view
   * receives it when it rebinds.
   */
  protected View.OnClickListener mOnButtonClick;

  protected ListStorageCameraDeeplinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundEmptyList, AppCompatButton setUpButton,
      TextView subtitleEmptyList, TextView titleEmptyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundEmptyList = backgroundEmptyList;
    this.setUpButton = setUpButton;
    this.subtitleEmptyList = subtitleEmptyList;
    this.titleEmptyList = titleEmptyList;
  }
}
