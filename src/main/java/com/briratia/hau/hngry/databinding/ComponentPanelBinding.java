/*
 * Holds the views of the panel layout as public final fields, set once by the constructor: the
 * root container, header and value TextViews, and an EditText input. Callers reach the views
 * directly through these fields; the subclass decides which array slot feeds each one. The
 * `inflate` and `bind` factories create or attach to `R.layout.component_panel`, and overloads
 * without a component use `DataBindingUtil`'s default one.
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

public abstract class ComponentPanelBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.TextView panelHeader;

  @NonNull
  public final android.widget.TextView panelValue;

  @NonNull
  public final android.widget.EditText textInput;

  /**
   * Parameter order must match the casts in the subclass. A swapped argument would surface as a
   * ClassCastException or as a wrong view behind a field name.
   */
  protected ComponentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.TextView panelHeader,
      android.widget.TextView panelValue,
      android.widget.EditText textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.panelHeader = panelHeader;
    this.panelValue = panelValue;
    this.textInput = textInput;
  }

  @NonNull
  public static ComponentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so this path and the deprecated overload inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When `attachToRoot` is false, `root` only provides layout parameters and the caller attaches
    // the view later.
    return ViewDataBinding.<ComponentPanelBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created detached and gets no parent layout parameters.
    return ViewDataBinding.<ComponentPanelBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_panel, null, false, component);
  }

  public static ComponentPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout and casts the result to this type.
    return (ComponentPanelBinding)bind(component, view, com.briratia.hau.hngry.R.layout.component_panel);
  }
}
