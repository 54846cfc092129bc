/*
 * Holds typed references to the views of the fragment_benefits layout. These are a back-button
 * area with its icon, a title, a feature list, a bottom guideline, a purchase button, and two
 * included feature boxes exposed as ComponentFeatureBoxBinding children. It declares no bindable
 * variables. Callers get it through inflate, which builds the layout with
 * ViewDataBinding.inflateInternal, and the protected constructor fills the fields.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public abstract class FragmentBenefitsBinding extends ViewDataBinding {
  /**
   * A plain View rather than a button type; its icon is held separately in backButtonIcon.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView backButtonIcon;

  /**
   * featureBox and xtraFeatureBox are included layouts, so their inner views are reached through
   * these child bindings.
   */
  @NonNull
  public final ComponentFeatureBoxBinding featureBox;

  @NonNull
  public final LinearLayout featureList;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final AppCompatTextView purchaseButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ComponentFeatureBoxBinding xtraFeatureBox;

  /**
   * Stores each reference exactly as passed; _localFieldCount goes to the base class, which uses
   * it to size its tracking of observed fields.
   */
  protected FragmentBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, ImageView backButtonIcon, ComponentFeatureBoxBinding featureBox,
      LinearLayout featureList, Guideline guidelineBottom, AppCompatTextView purchaseButton,
      TextView title, ComponentFeatureBoxBinding xtraFeatureBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButtonIcon = backButtonIcon;
    this.featureBox = featureBox;
    this.featureList = featureList;
    this.guidelineBottom = guidelineBottom;
    this.purchaseButton = purchaseButton;
    this.title = title;
    this.xtraFeatureBox = xtraFeatureBox;
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component when none is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // inflateInternal is given this layout id, and its result is cast back to this binding type.
    return (FragmentBenefitsBinding)ViewDataBinding.<FragmentBenefitsBinding>inflateInternal(inflater, R.layout.fragment_benefits, root, attachToRoot, _bindingComponent);
  }
}
