/*
 * Gives typed access to a layout that holds one RecyclerView for the options, created through
 * inflate from the fragment_storage_settings_option layout.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStorageSettingsOptionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView options;

  /**
   * The options list is passed in by the subclass from its mapped slot 1 and kept as a final
   * field.
   */
  protected FragmentStorageSettingsOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView options) {
    super(_bindingComponent, _root, _localFieldCount);
    this.options = options;
  }

  @NonNull
  public static FragmentStorageSettingsOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentStorageSettingsOptionBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_storage_settings_option, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
