/*
 * Gives typed entry points for the modal progress indicator layout. The `inflate` overloads build
 * the view tree from `R.layout.component_modal_progress_indicator`, and the `bind` overloads wrap
 * a view that already exists; each result is cast to this type. Overloads without a component
 * argument supply `DataBindingUtil`'s default component and forward to the deprecated overloads
 * that take one. The layout exposes no named views or variables, so the class declares no fields.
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

public abstract class ComponentModalProgressIndicatorBinding extends ViewDataBinding {
  /**
   * `_localFieldCount` is the number of observable fields the subclass tracks. It is passed
   * straight through to `ViewDataBinding`.
   */
  protected ComponentModalProgressIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ComponentModalProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentModalProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // `root` only supplies layout parameters unless `attachToRoot` is true, in which case the
    // inflated view is also added to it.
    return ViewDataBinding.<ComponentModalProgressIndicatorBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_modal_progress_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentModalProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentModalProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with `attachToRoot` false, so the new view is not attached anywhere and
    // gets no layout parameters from a parent.
    return ViewDataBinding.<ComponentModalProgressIndicatorBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_modal_progress_indicator, null, false, component);
  }

  public static ComponentModalProgressIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentModalProgressIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout id and casts the result
    // to this type.
    return (ComponentModalProgressIndicatorBinding)bind(component, view, com.briratia.hau.hngry.R.layout.component_modal_progress_indicator);
  }
}
