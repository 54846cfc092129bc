/*
 * Holds the five views of a radio-button style row: a title text, a subtitle text, a checkmark
 * image, the linear layout that holds the texts, and the root constraint layout. A subclass hands
 * the views over once, through the constructor. They stay fixed for the life of the binding, and
 * no bindable variables are declared.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentRadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ConstraintLayout componentRootContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Parameters come in alphabetical order, not in the subclass's slot order, so each view must be
   * passed to its own named parameter.
   */
  protected ComponentRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView buttonTitle,
                                        ImageView checkmark, ConstraintLayout componentRootContainer,
                                        TextView subtitle, LinearLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTitle = buttonTitle;
    this.checkmark = checkmark;
    this.componentRootContainer = componentRootContainer;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
  }
}
