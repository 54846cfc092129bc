/*
 * Holds the view references and bound values for a consent-settings item row: a chevron arrow, a
 * label, a switch, a top guideline and a vertical separator. ItemConsentSettingsItemBindingImpl
 * assigns the view fields once from the inflated layout. Its setters write the protected fields,
 * and it copies those values onto these views when bindings execute.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.briratia.hau.food.core.view.ChevronView;

public abstract class ItemConsentSettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final ChevronView arrow;

  @NonNull
  public final TextView consentSettingsItemText;

  @NonNull
  public final SwitchMaterial consentSettingsSwitch;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View verticalSeparator;

  /**
   * These fields are written only by the subclass setters. mIsEnabled, mIsChecked and
   * mOnItemToggleListener end up on consentSettingsSwitch, and mOnItemClickListener on the row's
   * root layout.
   */
  protected boolean mIsEnabled;

  protected View.OnClickListener mOnItemToggleListener;

  protected ChevronView.Direction mArrowDirection;

  protected View.OnClickListener mOnItemClickListener;

  protected int mTextRes;

  protected boolean mIsChecked;

  protected ItemConsentSettingsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChevronView arrow, TextView consentSettingsItemText,
      SwitchMaterial consentSettingsSwitch, Guideline guidelineTop, View verticalSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.consentSettingsItemText = consentSettingsItemText;
    this.consentSettingsSwitch = consentSettingsSwitch;
    this.guidelineTop = guidelineTop;
    this.verticalSeparator = verticalSeparator;
  }
}
