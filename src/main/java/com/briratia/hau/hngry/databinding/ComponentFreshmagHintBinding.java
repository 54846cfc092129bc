/*
 * Declares the typed handle for the freshmag hint layout, which exposes no views or variables, and
 * the static factories that create it. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout resource, and all bind overloads end in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used when no component is passed.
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

public abstract class ComponentFreshmagHintBinding extends ViewDataBinding {
  /**
   * Takes only the shared binding arguments, because the layout has no public view fields.
   */
  protected ComponentFreshmagHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ComponentFreshmagHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only gets its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFreshmagHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentFreshmagHintBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_freshmag_hint, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentFreshmagHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFreshmagHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and the false attach flag leave the view detached.
    return ViewDataBinding.<ComponentFreshmagHintBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_freshmag_hint, null, false, component);
  }

  public static ComponentFreshmagHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentFreshmagHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (ComponentFreshmagHintBinding)bind(component, view, com.briratia.hau.hngry.R.layout.component_freshmag_hint);
  }
}
