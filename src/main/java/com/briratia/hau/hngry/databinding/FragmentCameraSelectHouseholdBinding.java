/*
 * Declares the typed view holder for the camera household selection layout. It exposes the
 * background container, two guidelines, an Epoxy recycler view for the shopping lists, and nested
 * header and footer component bindings. It holds a bindable WizardStyle returned by getStyle, and
 * applying a new style through setStyle is left to a concrete subclass. inflate hands the layout
 * resource to ViewDataBinding.inflateInternal, using the default binding component unless one is
 * passed to the deprecated overload.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraSelectHouseholdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ComponentWizardFooterBinding footer;

  @NonNull
  public final Guideline footerGuideline;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  /**
   * Epoxy-backed list view for the shopping lists; this class only exposes it and does not fill
   * it.
   */
  @NonNull
  public final EpoxyRecyclerView shoppinglistsList;

  @Bindable
  protected WizardStyle mStyle;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which tracks that many observed fields;
   * the view arguments are stored unchanged.
   */
  protected FragmentCameraSelectHouseholdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ComponentWizardFooterBinding footer,
      Guideline footerGuideline, Guideline guidelineTop, ComponentWizardHeaderBinding header,
      EpoxyRecyclerView shoppinglistsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.footer = footer;
    this.footerGuideline = footerGuideline;
    this.guidelineTop = guidelineTop;
    this.header = header;
    this.shoppinglistsList = shoppinglistsList;
  }

  public abstract void setStyle(@Nullable WizardStyle style);

  @Nullable
  public WizardStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentCameraSelectHouseholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraSelectHouseholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraSelectHouseholdBinding>inflateInternal(inflater, R.layout.fragment_camera_select_household, root, attachToRoot, component);
  }
}
