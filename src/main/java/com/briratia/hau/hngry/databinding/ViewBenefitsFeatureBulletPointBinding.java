/*
 * Gives code direct access to a bullet point's checkmark image and title text; the layout has no
 * bound variables. Instances come from the inflate methods, which build the view from its layout
 * resource without a parent. They use the default binding component unless the caller passes
 * another.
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

public abstract class ViewBenefitsFeatureBulletPointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView title;

  protected ViewBenefitsFeatureBulletPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkmark, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.title = title;
  }

  @NonNull
  public static ViewBenefitsFeatureBulletPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, passing DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBenefitsFeatureBulletPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and left unattached, so the caller must add it to a view
    // group.
    return ViewDataBinding.<ViewBenefitsFeatureBulletPointBinding>inflateInternal(inflater, R.layout.view_benefits_feature_bullet_point, null, false, component);
  }
}
