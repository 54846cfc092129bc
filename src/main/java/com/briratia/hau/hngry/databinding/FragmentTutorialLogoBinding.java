/*
 * Gives typed access to the tutorial logo layout: two Lottie animation views, a logo text, a next
 * button and a horizontal scroll view. It has no bindable variables, so callers drive these views
 * directly once inflate has returned the concrete binding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTutorialLogoBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView tutorialLogoGrowAnimationView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView tutorialLogoLoopAnimationView;

  @NonNull
  public final android.widget.TextView tutorialLogoText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton tutorialNext;

  @NonNull
  public final android.widget.HorizontalScrollView tutorialScrollView;

  /**
   * All five views arrive from the subclass's id-mapped slots 1–5 and are stored as final fields
   * for the lifetime of the binding.
   */
  protected FragmentTutorialLogoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView tutorialLogoGrowAnimationView, com.airbnb.lottie.LottieAnimationView tutorialLogoLoopAnimationView, android.widget.TextView tutorialLogoText, androidx.appcompat.widget.AppCompatButton tutorialNext, android.widget.HorizontalScrollView tutorialScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorialLogoGrowAnimationView = tutorialLogoGrowAnimationView;
    this.tutorialLogoLoopAnimationView = tutorialLogoLoopAnimationView;
    this.tutorialLogoText = tutorialLogoText;
    this.tutorialNext = tutorialNext;
    this.tutorialScrollView = tutorialScrollView;
  }

  /**
   * inflate goes through inflateInternal with the fragment_tutorial_logo layout and the default
   * component, and returns the subclass instance.
   */
  @NonNull
  public static FragmentTutorialLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentTutorialLogoBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_tutorial_logo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
