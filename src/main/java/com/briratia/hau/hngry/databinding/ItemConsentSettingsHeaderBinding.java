/*
 * Holds the view references and bound values for a consent-settings header row: a chevron arrow, a
 * label, a top guideline and two separator views. ItemConsentSettingsHeaderBindingImpl assigns the
 * view fields once from the inflated layout. Its setters write the protected fields, and it pushes
 * those values to the views when bindings execute.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.ChevronView;

public abstract class ItemConsentSettingsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ChevronView arrow;

  @NonNull
  public final TextView consentSettingsItemText;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final View verticalSeparator;

  /**
   * These bound values are written only by the subclass setters and read when bindings execute.
   * mIsEnabled, mIsChecked and mOnHeaderToggleListener go to a switch that has no public field in
   * this class.
   */
  protected boolean mIsEnabled;

  protected View.OnClickListener mOnHeaderClickListener;

  protected ChevronView.Direction mArrowDirection;

  protected View.OnClickListener mOnHeaderToggleListener;

  protected int mTextRes;

  protected boolean mIsChecked;

  protected ItemConsentSettingsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChevronView arrow, TextView consentSettingsItemText,
      Guideline guidelineTop, View horizontalSeparator, View verticalSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.consentSettingsItemText = consentSettingsItemText;
    this.guidelineTop = guidelineTop;
    this.horizontalSeparator = horizontalSeparator;
    this.verticalSeparator = verticalSeparator;
  }
}
