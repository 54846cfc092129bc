/*
 * Declares the typed handle for the get-to-know checkbox layout: five view fields for the answer
 * text, checkmark, icon, animated icon and root container, plus the static factories. Each field
 * is final and assigned once in the constructor from views the implementation pulls out of the
 * inflated tree. All inflate overloads go through ViewDataBinding.inflateInternal and all bind
 * overloads through ViewDataBinding.bind with the same layout resource. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class ComponentGetToKnowCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView answer;

  @NonNull
  public final android.widget.ImageView checkmark;

  /**
   * The root of the layout. The implementation passes slot 0 here rather than keeping a separate
   * private field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout componentRootContainer;

  @NonNull
  public final android.widget.ImageView icon;

  /**
   * Typed as LottieAnimationView, so callers can use its animation methods without a cast.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView iconAnimationView;

  /**
   * Parameters come in field order, which differs from slot order. For example, the implementation
   * passes slot 4 as answer and slot 1 as checkmark.
   */
  protected ComponentGetToKnowCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView answer,
      android.widget.ImageView checkmark,
      androidx.constraintlayout.widget.ConstraintLayout componentRootContainer,
      android.widget.ImageView icon,
      com.airbnb.lottie.LottieAnimationView iconAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.checkmark = checkmark;
    this.componentRootContainer = componentRootContainer;
    this.icon = icon;
    this.iconAnimationView = iconAnimationView;
  }

  @NonNull
  public static ComponentGetToKnowCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentGetToKnowCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentGetToKnowCheckboxBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_get_to_know_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentGetToKnowCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentGetToKnowCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates a detached view, since no parent is given.
    return ViewDataBinding.<ComponentGetToKnowCheckboxBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_get_to_know_checkbox, null, false, component);
  }

  public static ComponentGetToKnowCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentGetToKnowCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (ComponentGetToKnowCheckboxBinding)bind(component, view, com.briratia.hau.hngry.R.layout.component_get_to_know_checkbox);
  }
}
