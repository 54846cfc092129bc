/*
 * Declares the views of the bar graph component layout, which are a bar, an icon, a legend and a
 * percentage text, and the ways to get a binding for it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with the component_bar_graph layout. The ones without a
 * component pass the default from DataBindingUtil. bind wraps a view tree that is already inflated
 * instead of creating one.
 */
package com.briratia.hau.food.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentBarGraphBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the generated subclass. The bar is a plain View, unlike the
   * text and image views.
   */
  @NonNull
  public final android.view.View barGraphBar;

  @NonNull
  public final android.widget.ImageView barGraphIcon;

  @NonNull
  public final android.widget.TextView barGraphLegend;

  @NonNull
  public final android.widget.TextView barGraphPercentage;

  protected ComponentBarGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View barGraphBar,
      android.widget.ImageView barGraphIcon,
      android.widget.TextView barGraphLegend,
      android.widget.TextView barGraphPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barGraphBar = barGraphBar;
    this.barGraphIcon = barGraphIcon;
    this.barGraphLegend = barGraphLegend;
    this.barGraphPercentage = barGraphPercentage;
  }

  @NonNull
  public static ComponentBarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Parent and attach flag go through unchanged, so with attachToRoot false the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentBarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentBarGraphBinding>inflateInternal(inflater, com.briratia.hau.food.core.R.layout.component_bar_graph, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentBarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentBarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentBarGraphBinding>inflateInternal(inflater, com.briratia.hau.food.core.R.layout.component_bar_graph, null, false, component);
  }

  public static ComponentBarGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentBarGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of component_bar_graph for the result to be this type.
    return (ComponentBarGraphBinding)bind(component, view, com.briratia.hau.food.core.R.layout.component_bar_graph);
  }
}
