/*
 * Abstract binding for the storage profile creation layout. It holds final references to a set-up
 * button, a skip link and a progress animation, and has a single factory that inflates
 * fragment_storage_profile_creation with the default binding component.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStorageProfileCreationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonSetUpNow;

  @NonNull
  public final android.widget.TextView linkSkip;

  @NonNull
  public final com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView progressBar;

  /**
   * The order buttonSetUpNow, linkSkip, progressBar must match the subclass call, which passes
   * bindings[1], [2] and [3] in that order.
   */
  protected FragmentStorageProfileCreationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton buttonSetUpNow, android.widget.TextView linkSkip, com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSetUpNow = buttonSetUpNow;
    this.linkSkip = linkSkip;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentStorageProfileCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentStorageProfileCreationBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_storage_profile_creation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
