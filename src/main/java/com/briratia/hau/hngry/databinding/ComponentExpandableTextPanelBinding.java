/*
 * Binding base class for the component_expandable_text_panel layout, exposing a TextView button, a
 * ChevronView buttonIcon and a TextView text as final fields. The static inflate and bind
 * overloads supply the default DataBindingComponent and forward to deprecated variants that call
 * inflateInternal or bind with this layout id. A subclass supplies the views it has located
 * through the protected constructor.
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

public abstract class ComponentExpandableTextPanelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView button;

  @NonNull
  public final com.briratia.hau.food.core.view.ChevronView buttonIcon;

  @NonNull
  public final android.widget.TextView text;

  /**
   * The three views must already be found in the inflated layout, and _localFieldCount is passed
   * on unchanged.
   */
  protected ComponentExpandableTextPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button,
      com.briratia.hau.food.core.view.ChevronView buttonIcon,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonIcon = buttonIcon;
    this.text = text;
  }

  @NonNull
  public static ComponentExpandableTextPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentExpandableTextPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or whether root only supplies
    // layout parameters.
    return ViewDataBinding.<ComponentExpandableTextPanelBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_expandable_text_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentExpandableTextPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentExpandableTextPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attach, so the caller must place the root view.
    return ViewDataBinding.<ComponentExpandableTextPanelBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_expandable_text_panel, null, false, component);
  }

  public static ComponentExpandableTextPanelBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentExpandableTextPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from component_expandable_text_panel.
    return (ComponentExpandableTextPanelBinding)bind(component, view, com.briratia.hau.hngry.R.layout.component_expandable_text_panel);
  }
}
