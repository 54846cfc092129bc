/*
 * Declares typed handles for the camera-choice onboarding screen: a background container, the
 * included wizard header, body and footer bindings, a recycler view and its container, plus a
 * nullable style. The views arrive once through the protected constructor and stay in final
 * fields. The static inflate methods build the layout through ViewDataBinding.inflateInternal and
 * return the concrete subclass. The style lives in mStyle; only the subclass's setStyle writes it,
 * and getStyle reads it.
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

import com.briratia.hau.food.application.core.epoxy.EpoxyRecyclerViewBase;
import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraOnboardingCameraSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ComponentWizardBodyBinding body;

  @NonNull
  public final EpoxyRecyclerViewBase content;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ComponentWizardFooterBinding footer;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  /**
   * Null until setStyle runs; the subclass reads it again on every rebind.
   */
  @Bindable
  protected WizardStyle mStyle;

  protected FragmentCameraOnboardingCameraSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ComponentWizardBodyBinding body,
      EpoxyRecyclerViewBase content, ConstraintLayout contentContainer,
      ComponentWizardFooterBinding footer, ComponentWizardHeaderBinding header) {
    // The subclass passes 3 here, one for each child binding its onFieldChange handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.content = content;
    this.contentContainer = contentContainer;
    this.footer = footer;
    this.header = header;
  }

  public abstract void setStyle(@Nullable WizardStyle style);

  @Nullable
  public WizardStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentCameraOnboardingCameraSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been registered; the four-argument overload
    // accepts either.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraOnboardingCameraSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the returned root is not
    // added to it.
    return ViewDataBinding.<FragmentCameraOnboardingCameraSelectionBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_camera_selection, root, attachToRoot, component);
  }
}
