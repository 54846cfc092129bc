/*
 * Exposes the single text view of a wizard bullet point layout, along with a factory that inflates
 * that layout into a new binding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewWizardBodyBulletPointBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bulletText;

  protected ViewWizardBodyBulletPointBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bulletText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletText = bulletText;
  }

  /**
   * No parent is passed, so the inflated root gets no layout params from a container, and whoever
   * adds it to a parent supplies or accepts default ones. The binding uses the app-wide default
   * binding component.
   */
  @NonNull
  public static ViewWizardBodyBulletPointBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewWizardBodyBulletPointBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.view_wizard_body_bullet_point, null, false, DataBindingUtil.getDefaultComponent());
  }
}
