/*
 * Declares the typed handle for the feature box layout: two public view fields, one bindable
 * Boolean variable and the static factories. The inflate and bind overloads all route to
 * ViewDataBinding with the feature box layout resource, using the default component unless one is
 * given. Writing the variable goes through the abstract setXtraHngry, which the implementation
 * uses to record a dirty bit and request a rebind. getXtraHngry reads the stored value back
 * directly.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentFeatureBoxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout boxBulletList;

  @NonNull
  public final android.widget.TextView boxTitle;

  @Bindable
  protected java.lang.Boolean mXtraHngry;

  protected ComponentFeatureBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout boxBulletList,
      android.widget.TextView boxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxBulletList = boxBulletList;
    this.boxTitle = boxTitle;
  }

  /**
   * The implementation stores the value in mXtraHngry and schedules a rebind. Writing mXtraHngry
   * directly skips the property notification and the dirty bit.
   */
  public abstract void setXtraHngry(@Nullable java.lang.Boolean xtraHngry);

  @Nullable
  public java.lang.Boolean getXtraHngry() {
    return mXtraHngry;
  }

  @NonNull
  public static ComponentFeatureBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. attachToRoot decides whether the view is added to root or
    // only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFeatureBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentFeatureBoxBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_feature_box, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentFeatureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFeatureBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the view without a parent, so the caller attaches it later.
    return ViewDataBinding.<ComponentFeatureBoxBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_feature_box, null, false, component);
  }

  public static ComponentFeatureBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentFeatureBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout, and the cast returns it as the typed handle.
    return (ComponentFeatureBoxBinding)bind(component, view, com.briratia.hau.hngry.R.layout.component_feature_box);
  }
}
