/*
 * Declares the typed binding for the multiple-items-different-notes disclaimer layout, holding its
 * discovery button text view and its top and bottom guidelines as final fields. The subclass
 * supplies those views from the array mapBindings builds. All static inflate and bind overloads
 * resolve to the fragment_multiple_items_different_notes_disclaimer layout id, and the shorter
 * ones fill in DataBindingUtil's default component.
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

public abstract class FragmentMultipleItemsDifferentNotesDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline bottomGuideline;

  @NonNull
  public final android.widget.TextView discoveryButton;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline topGuideline;

  /**
   * Parameters are in alphabetical field order, which differs from the slot numbers the subclass
   * assigns, so it must pass bindings[3], [1], [2] in that sequence.
   */
  protected FragmentMultipleItemsDifferentNotesDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline bottomGuideline,
      android.widget.TextView discoveryButton,
      androidx.constraintlayout.widget.Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.discoveryButton = discoveryButton;
    this.topGuideline = topGuideline;
  }

  @NonNull
  public static FragmentMultipleItemsDifferentNotesDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the returned
    // binding's root is not yet in the hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleItemsDifferentNotesDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultipleItemsDifferentNotesDisclaimerBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_multiple_items_different_notes_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultipleItemsDifferentNotesDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleItemsDifferentNotesDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent-derived layout parameters.
    return ViewDataBinding.<FragmentMultipleItemsDifferentNotesDisclaimerBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_multiple_items_different_notes_disclaimer, null, false, component);
  }

  public static FragmentMultipleItemsDifferentNotesDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultipleItemsDifferentNotesDisclaimerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating; the layout id selects which binding
    // class is built.
    return (FragmentMultipleItemsDifferentNotesDisclaimerBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_multiple_items_different_notes_disclaimer);
  }
}
