/*
 * Holds typed references to the views of the camera crop screen layout and to the WizardStyle
 * bound to it. The concrete subclass fills these fields from the inflated view tree and applies
 * the style. Callers inflate through the static methods, then pass a style to setStyle, which the
 * subclass turns into text colors on a later rebind.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraCropBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Last style passed to setStyle; it is null until then, and this class declares no getter for
   * it.
   */
  protected WizardStyle mStyle;

  protected FragmentCameraCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, TextView cancelButton, TextView closeButton,
      CropImageView cropView, Guideline guidelineBottom, TextView saveButton, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.cropView = cropView;
    this.guidelineBottom = guidelineBottom;
    this.saveButton = saveButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static FragmentCameraCropBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, then follows the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraCropBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCameraCropBinding>inflateInternal(inflater, R.layout.fragment_camera_crop, root, attachToRoot, component);
  }

  public abstract void setStyle(WizardStyle style);
}
