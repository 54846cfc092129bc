/*
 * Exposes the picker panel's three views and its three bindable values: `hasIcon`,
 * `isTitleSingleLine` and `title`. The getters here return the stored values. The setters are
 * abstract, so the subclass can store a value, mark its own dirty bit and schedule a rebind in one
 * step. Values are boxed and nullable; the subclass decides how null is rendered. The `inflate`
 * and `bind` factories tie the type to `R.layout.component_picker_panel`, with default-component
 * overloads forwarding to the deprecated ones.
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

public abstract class ComponentPickerPanelBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.TextView panelHeader;

  @NonNull
  public final android.widget.ImageView panelIcon;

  @Bindable
  protected java.lang.Boolean mHasIcon;

  @Bindable
  protected java.lang.Boolean mIsTitleSingleLine;

  @Bindable
  protected java.lang.String mTitle;

  protected ComponentPickerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.TextView panelHeader,
      android.widget.ImageView panelIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.panelHeader = panelHeader;
    this.panelIcon = panelIcon;
  }

  /**
   * The getter below returns the stored field and never reads the view, so it reflects what was
   * set even before the rebind runs.
   */
  public abstract void setHasIcon(@Nullable java.lang.Boolean hasIcon);

  @Nullable
  public java.lang.Boolean getHasIcon() {
    return mHasIcon;
  }

  /**
   * Null is allowed. How null maps to the header's line count is decided when the subclass binds.
   */
  public abstract void setIsTitleSingleLine(@Nullable java.lang.Boolean isTitleSingleLine);

  @Nullable
  public java.lang.Boolean getIsTitleSingleLine() {
    return mIsTitleSingleLine;
  }

  /**
   * The title text lives in this field until the subclass copies it into `panelHeader`.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ComponentPickerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentPickerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` false, `root` only shapes the layout parameters of the inflated view.
    return ViewDataBinding.<ComponentPickerPanelBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_picker_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentPickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentPickerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view starts detached.
    return ViewDataBinding.<ComponentPickerPanelBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.component_picker_panel, null, false, component);
  }

  public static ComponentPickerPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentPickerPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view inflated from this layout id and casts the result.
    return (ComponentPickerPanelBinding)bind(component, view, com.briratia.hau.hngry.R.layout.component_picker_panel);
  }
}
