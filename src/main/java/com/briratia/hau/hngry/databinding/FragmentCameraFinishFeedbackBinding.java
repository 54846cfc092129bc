/*
 * Declares the typed view fields and the one bindable value, a WizardStyle, for the camera finish
 * feedback layout, leaving setStyle to a subclass. The static inflate methods build an instance
 * from the layout resource, and the three-argument form uses the default binding component.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraFinishFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ComponentBodyFeedbackBinding body;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  /**
   * The concrete setStyle writes this field and then schedules a rebind.
   */
  @Bindable
  protected WizardStyle mStyle;

  /**
   * The nested layouts arrive as their own binding objects (body, header), while plain views
   * arrive as widgets. _localFieldCount tells ViewDataBinding how many of them to observe.
   */
  protected FragmentCameraFinishFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ComponentBodyFeedbackBinding body,
      TextView finishButton, ComponentWizardHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.finishButton = finishButton;
    this.header = header;
  }

  public abstract void setStyle(@Nullable WizardStyle style);

  @NonNull
  public static FragmentCameraFinishFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCameraFinishFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and is handed to inflateInternal as is.
    return ViewDataBinding.<FragmentCameraFinishFeedbackBinding>inflateInternal(inflater, R.layout.fragment_camera_finish_feedback, root, attachToRoot, component);
  }
}
