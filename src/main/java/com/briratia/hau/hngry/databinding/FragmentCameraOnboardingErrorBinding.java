/*
 * Declares typed handles for the error step of the camera onboarding: a background container, the
 * included header, body and footer bindings, and a style variable. The views are stored once
 * through the protected constructor. setStyle is left to the subclass, and this class declares no
 * getter for mStyle. inflate passes the error layout to ViewDataBinding.inflateInternal.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraOnboardingErrorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ComponentWizardBodyBinding body;

  @NonNull
  public final ComponentWizardFooterBinding footer;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  /**
   * Written by the subclass's setStyle; null until then.
   */
  @Bindable
  protected WizardStyle mStyle;

  protected FragmentCameraOnboardingErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ComponentWizardBodyBinding body,
      ComponentWizardFooterBinding footer, ComponentWizardHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.footer = footer;
    this.header = header;
  }

  public abstract void setStyle(@Nullable WizardStyle style);

  @NonNull
  public static FragmentCameraOnboardingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraOnboardingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root may be null; the layout is attached to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentCameraOnboardingErrorBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_error, root, attachToRoot, component);
  }
}
