/*
 * Abstract binding for the storage layout. It exposes eight views: two lists, two text views, two
 * constraint Groups, a progress animation and a swipe-refresh container. It declares no variables,
 * so its work is holding final references to those views and offering static factories. Every
 * inflate and bind overload goes to inflateInternal or bind with the fragment_storage layout id,
 * and overloads called without a component use the library's default component.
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

public abstract class FragmentStorageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView compartments;

  @NonNull
  public final android.widget.TextView offlineNotice;

  @NonNull
  public final com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView progressBar;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group storageEmptySuggestionsGroup;

  @NonNull
  public final android.widget.TextView storageSearchResultIntro;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView storageSearchResults;

  @NonNull
  public final androidx.constraintlayout.widget.Group storageSearchResultsGroup;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout storageSwipeRefresh;

  /**
   * Views are stored exactly as passed, and the fields are final. The subclass supplies them in
   * this parameter order, so reordering parameters here means changing that call too.
   */
  protected FragmentStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView compartments,
      android.widget.TextView offlineNotice,
      com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView progressBar,
      androidx.constraintlayout.widget.Group storageEmptySuggestionsGroup,
      android.widget.TextView storageSearchResultIntro,
      androidx.recyclerview.widget.RecyclerView storageSearchResults,
      androidx.constraintlayout.widget.Group storageSearchResultsGroup,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout storageSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compartments = compartments;
    this.offlineNotice = offlineNotice;
    this.progressBar = progressBar;
    this.storageEmptySuggestionsGroup = storageEmptySuggestionsGroup;
    this.storageSearchResultIntro = storageSearchResultIntro;
    this.storageSearchResults = storageSearchResults;
    this.storageSearchResultsGroup = storageSearchResultsGroup;
    this.storageSwipeRefresh = storageSwipeRefresh;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload delegates here with the default component.
    return ViewDataBinding.<FragmentStorageBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_storage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the result is a detached view tree.
    return ViewDataBinding.<FragmentStorageBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_storage, null, false, component);
  }

  public static FragmentStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_storage layout.
    return (FragmentStorageBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_storage);
  }
}
