/*
 * Exposes the views and nested include bindings of the camera delete screen layout, together with
 * the WizardStyle bound to it. The header, body and progress indicator are whole binding objects
 * rather than single views. Callers inflate through the static methods and set the style; the
 * concrete subclass passes that style on to the header and body.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraDeleteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  /**
   * Binding of an included layout; its own views and variables are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ComponentWizardBodyBinding body;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  @NonNull
  public final ComponentModalProgressIndicatorBinding progressIndicator;

  @NonNull
  public final Button resetButton;

  protected WizardStyle mStyle;

  protected FragmentCameraDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ComponentWizardBodyBinding body,
      Button cancelButton, Guideline guidelineBottom, ComponentWizardHeaderBinding header,
      ComponentModalProgressIndicatorBinding progressIndicator, Button resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.cancelButton = cancelButton;
    this.guidelineBottom = guidelineBottom;
    this.header = header;
    this.progressIndicator = progressIndicator;
    this.resetButton = resetButton;
  }

  @NonNull
  public static FragmentCameraDeleteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraDeleteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCameraDeleteBinding>inflateInternal(inflater, R.layout.fragment_camera_delete, root, attachToRoot, component);
  }

  public abstract void setStyle(WizardStyle style);

  /**
   * Returns whatever setStyle last stored, or null if it has not been called.
   */
  @androidx.annotation.Nullable
  public WizardStyle getStyle() {
    return mStyle;
  }
}
