/*
 * Abstract binding for the storage onboarding layout. It holds final references to the animation,
 * title and description, three text buttons, a linear progress indicator and a bottom guideline. A
 * single factory inflates fragment_storage_onboarding with the default binding component, and the
 * concrete subclass locates the views and passes them to the constructor.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStorageOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animation;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineBottom;

  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;

  @NonNull
  public final android.widget.TextView replayButton;

  @NonNull
  public final android.widget.TextView skipButton;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass views in the same
   * order. The three TextView buttons and the two text views share a type, so a mix-up among them
   * compiles and runs but wires the wrong view.
   */
  protected FragmentStorageOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView animation, android.widget.TextView closeButton, android.widget.TextView description, androidx.constraintlayout.widget.Guideline guidelineBottom, com.google.android.material.progressindicator.LinearProgressIndicator progressBar, android.widget.TextView replayButton, android.widget.TextView skipButton, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.closeButton = closeButton;
    this.description = description;
    this.guidelineBottom = guidelineBottom;
    this.progressBar = progressBar;
    this.replayButton = replayButton;
    this.skipButton = skipButton;
    this.title = title;
  }

  @NonNull
  public static FragmentStorageOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentStorageOnboardingBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_storage_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
