/*
 * Abstract binding for the statistics layout. It exposes the RecyclerView and a bindable, nullable
 * Integer list size, and offers static factories that inflate the layout or attach to an existing
 * view. Every overload ends in inflateInternal or bind with the fragment_statistics layout id,
 * using the default binding component when none is given. The concrete subclass supplies
 * setListSize.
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

public abstract class FragmentStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView statistics;

  @Bindable
  protected java.lang.Integer mListSize;

  protected FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView statistics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statistics = statistics;
  }

  public abstract void setListSize(@Nullable java.lang.Integer listSize);

  @Nullable
  public java.lang.Integer getListSize() {
    return mListSize;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached inflate overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the result is a detached view tree.
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_statistics, null, false, component);
  }

  public static FragmentStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_statistics layout.
    return (FragmentStatisticsBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_statistics);
  }
}
