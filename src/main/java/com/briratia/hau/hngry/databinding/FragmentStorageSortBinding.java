/*
 * Declares the typed handle for the storage sort layout: three fields hold the bindings of the
 * included sort-option layouts, and the static inflate methods create an instance from
 * R.layout.fragment_storage_sort through ViewDataBinding.inflateInternal.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public abstract class FragmentStorageSortBinding extends ViewDataBinding {
  @NonNull
  public final ViewStorageSortOptionBinding optionA;

  @NonNull
  public final ViewStorageSortOptionBinding optionB;

  @NonNull
  public final ViewStorageSortOptionBinding optionC;

  protected FragmentStorageSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStorageSortOptionBinding optionA, ViewStorageSortOptionBinding optionB,
      ViewStorageSortOptionBinding optionC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default component, so callers need not
   * pass one.
   */
  @NonNull
  public static FragmentStorageSortBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the component is forwarded unchanged, and attachToRoot keeps its
   * LayoutInflater meaning of adding the inflated view to root.
   */
  @Deprecated
  @NonNull
  public static FragmentStorageSortBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStorageSortBinding>inflateInternal(inflater, R.layout.fragment_storage_sort, root, attachToRoot, component);
  }
}
