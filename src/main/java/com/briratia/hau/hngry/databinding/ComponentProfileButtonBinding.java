/*
 * Declares the profile button layout's views — container, action image and action text — and two
 * bindable values, `actionImage` (a Drawable) and `actionText`. Getters return the stored values,
 * while the abstract setters leave storing, dirty marking and rebinding to the subclass. The
 * `inflate` and `bind` factories tie the type to `R.layout.component_profile_button`, with
 * overloads lacking a component supplying `DataBindingUtil`'s default.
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

public abstract class ComponentProfileButtonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView settingsActionImage;

  @NonNull
  public final android.widget.TextView settingsActionText;

  @Bindable
  protected android.graphics.drawable.Drawable mActionImage;

  @Bindable
  protected java.lang.String mActionText;

  /**
   * Argument order must match the subclass's casts: container, then image, then text.
   */
  protected ComponentProfileButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.ImageView settingsActionImage,
      android.widget.TextView settingsActionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.settingsActionImage = settingsActionImage;
    this.settingsActionText = settingsActionText;
  }

  /**
   * Implemented by the subclass, which is expected to update this field and schedule the image
   * view's rebind.
   */
  public abstract void setActionImage(@Nullable android.graphics.drawable.Drawable actionImage);

  @Nullable
  public android.graphics.drawable.Drawable getActionImage() {
    return mActionImage;
  }

  public abstract void setActionText(@Nullable java.lang.String actionText);

  @Nullable
  public java.lang.String getActionText() {
    return mActionText;
  }

  @NonNull
  public static ComponentProfileButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentProfileButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When `attachToRoot` is false, `root` only provides layout parameters.
    return ViewDataBinding.<ComponentProfileButtonBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_profile_button, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentProfileButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentProfileButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached.
    return ViewDataBinding.<ComponentProfileButtonBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_profile_button, null, false, component);
  }

  public static ComponentProfileButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentProfileButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout and casts the result.
    return (ComponentProfileButtonBinding)bind(component, view, com.briratia.hau.hngry.R.layout.component_profile_button);
  }
}
