/*
 * Exposes the wizard header's close button and title views plus three bindable values: a
 * hide-close flag, a style and the title text. Subclasses store and apply these through the
 * abstract setters, and the constructor only records the two view references.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;

public abstract class ComponentWizardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView title;

  /**
   * Stays null until the setter runs; the subclass unboxes null as false, which keeps the close
   * button visible.
   */
  protected Boolean mHideCloseButton;

  protected WizardStyle mStyle;

  protected String mTitleText;

  protected ComponentWizardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.title = title;
  }

  public abstract void setHideCloseButton(@Nullable Boolean hideCloseButton);

  public abstract void setStyle(@Nullable WizardStyle style);

  public abstract void setTitleText(@Nullable String titleText);
}
