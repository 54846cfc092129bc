/*
 * Declares handles for the camera onboarding container layout: a bottom guideline and a
 * FragmentContainerView. It has no variables, so the class only exposes the two views and inflate
 * methods that build the layout through ViewDataBinding.inflateInternal.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.briratia.hau.hngry.R;

public abstract class FragmentCameraOnboardingContainerBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final FragmentContainerView onboardingNavHostFragment;

  protected FragmentCameraOnboardingContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineBottom,
      FragmentContainerView onboardingNavHostFragment) {
    // The subclass passes zero local fields, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.onboardingNavHostFragment = onboardingNavHostFragment;
  }

  @NonNull
  public static FragmentCameraOnboardingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraOnboardingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding for the container layout; it is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCameraOnboardingContainerBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_container, root, attachToRoot, component);
  }
}
