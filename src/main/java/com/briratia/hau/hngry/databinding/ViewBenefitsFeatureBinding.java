/*
 * Exposes a benefit card's picture, title, subtitle and description views so that code can fill
 * them in directly, because the layout has no bound variables. The static inflate methods build it
 * from its layout resource with no parent and without attaching it. They use the default binding
 * component unless the caller passes another.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public abstract class ViewBenefitsFeatureBinding extends ViewDataBinding {
  @NonNull
  public final TextView benefitDescription;

  @NonNull
  public final ImageView benefitImage;

  @NonNull
  public final TextView benefitSubtitle;

  @NonNull
  public final TextView benefitTitle;

  protected ViewBenefitsFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView benefitDescription, ImageView benefitImage, TextView benefitSubtitle,
      TextView benefitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitDescription = benefitDescription;
    this.benefitImage = benefitImage;
    this.benefitSubtitle = benefitSubtitle;
    this.benefitTitle = benefitTitle;
  }

  /**
   * Delegates to the deprecated two-argument form, passing DataBindingUtil's default component.
   */
  @NonNull
  public static ViewBenefitsFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBenefitsFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root is returned unattached, so the caller
    // must add it to a view group.
    return ViewDataBinding.<ViewBenefitsFeatureBinding>inflateInternal(inflater, R.layout.view_benefits_feature, null, false, component);
  }
}
