/*
 * Holds the views of the consent-settings headline: a back button, a title and a description. It
 * also holds the back button's click listener, which LayoutConsentSettingsHeadlineBindingImpl
 * attaches to that button. Only the back button is bound; the two text views are exposed as
 * references only.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutConsentSettingsHeadlineBinding extends ViewDataBinding {
  @NonNull
  public final View consentSettingsBackButton;

  @NonNull
  public final TextView consentSettingsDescription;

  @NonNull
  public final TextView consentSettingsTitle;

  /**
   * Written by setOnBackButtonClickListener in the subclass; it may be null.
   */
  protected View.OnClickListener mOnBackButtonClickListener;

  protected LayoutConsentSettingsHeadlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View consentSettingsBackButton, TextView consentSettingsDescription,
      TextView consentSettingsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentSettingsBackButton = consentSettingsBackButton;
    this.consentSettingsDescription = consentSettingsDescription;
    this.consentSettingsTitle = consentSettingsTitle;
  }
}
