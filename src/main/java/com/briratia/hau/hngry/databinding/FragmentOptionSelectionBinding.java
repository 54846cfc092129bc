/*
 * Declares the typed binding for the option-selection layout, whose only exposed view is the
 * options RecyclerView, held as a final field. The static inflate and bind overloads all resolve
 * to the fragment_option_selection layout id, and the shorter ones supply DataBindingUtil's
 * default component. The concrete subclass passes the view in from its mapped array.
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

public abstract class FragmentOptionSelectionBinding extends ViewDataBinding {
  /**
   * Only the RecyclerView itself is held; any adapter or layout manager is set on it elsewhere.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView optionsRecyclerview;

  protected FragmentOptionSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView optionsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsRecyclerview = optionsRecyclerview;
  }

  @NonNull
  public static FragmentOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOptionSelectionBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_option_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOptionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is inflated detached.
    return ViewDataBinding.<FragmentOptionSelectionBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_option_selection, null, false, component);
  }

  public static FragmentOptionSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptionSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_option_selection rather than inflating a new
    // one.
    return (FragmentOptionSelectionBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_option_selection);
  }
}
