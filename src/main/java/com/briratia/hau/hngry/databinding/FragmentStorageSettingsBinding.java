/*
 * Gives typed access to the views of the storage settings layout: a progress animation and a
 * settings list. inflate returns the concrete subclass with both fields filled.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStorageSettingsBinding extends ViewDataBinding {
  @NonNull
  public final com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView settings;

  /**
   * The two views arrive already resolved from the subclass's mapped binding slots, and the final
   * fields never change after construction.
   */
  protected FragmentStorageSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView progressBar, androidx.recyclerview.widget.RecyclerView settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.settings = settings;
  }

  @NonNull
  public static FragmentStorageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated through the default binding component, so no custom adapters can be
    // supplied through this entry point.
    return ViewDataBinding.<FragmentStorageSettingsBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_storage_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
