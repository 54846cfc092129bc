/*
 * Connects the fragment_categories_order layout to Java code. It exposes the reorder list view and
 * holds a single view model variable. Callers first obtain an instance through inflate or bind,
 * then pass a view model to setViewModel. The concrete subclass implements that setter so it can
 * mark the binding for a rebind, while getViewModel only reads the stored field back.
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

public abstract class FragmentCategoriesOrderBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never replaced, so a reference taken right after
   * inflation stays valid for the life of this binding.
   */
  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView reorderCategoryList;

  /**
   * Only the subclass setter writes this field, so getViewModel returns null until a view model
   * has been set.
   */
  @Bindable
  protected com.briratia.hau.food.feature.category.business.CategoryReorderViewModel mViewModel;

  protected FragmentCategoriesOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.epoxy.EpoxyRecyclerView reorderCategoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reorderCategoryList = reorderCategoryList;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel reads that field
   * directly.
   */
  public abstract void setViewModel(@Nullable com.briratia.hau.food.feature.category.business.CategoryReorderViewModel viewModel);

  @Nullable
  public com.briratia.hau.food.feature.category.business.CategoryReorderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoriesOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default binding component. The layout is inflated under root and added to
    // it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoriesOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. inflateInternal is handed the fragment_categories_order
    // resource, so this type and that layout id must stay paired.
    return ViewDataBinding.<FragmentCategoriesOrderBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_categories_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoriesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoriesOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout root is created detached, and layout
    // parameters on its root element are not resolved against any container.
    return ViewDataBinding.<FragmentCategoriesOrderBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_categories_order, null, false, component);
  }

  public static FragmentCategoriesOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoriesOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_categories_order. bind(view) reaches this
    // overload with the default component.
    return (FragmentCategoriesOrderBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_categories_order);
  }
}
