/*
 * Provides an inflate entry point for the fragment_tutorial_page layout. That layout exposes no
 * views and no variables through the binding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTutorialPageBinding extends ViewDataBinding {
  protected FragmentTutorialPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The returned binding gives access to the page only through its root view.
   */
  @NonNull
  public static FragmentTutorialPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentTutorialPageBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_tutorial_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
