/*
 * Declares the typed binding for the force-update screen, exposing its upgrade text view as a
 * final field that the concrete subclass fills from the mapped view array. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the fragment_force_update layout
 * id. The shorter overloads only supply DataBindingUtil's default component.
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

public abstract class FragmentForceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView upgrade;

  /**
   * The local field count tells the base class how many observed objects to track;
   * FragmentForceUpdateBindingImpl passes 0.
   */
  protected FragmentForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView upgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgrade = upgrade;
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForceUpdateBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_force_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentForceUpdateBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_force_update, null, false, component);
  }

  public static FragmentForceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view already inflated from fragment_force_update instead of
    // inflating a new one.
    return (FragmentForceUpdateBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_force_update);
  }
}
