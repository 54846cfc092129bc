/*
 * Holds the splash screen views and the SplashViewModel they may bind to, and inflates the
 * fragment_splash layout into its concrete binding. The constructor stores the two guidelines, the
 * progress animation and the container as public final fields. A subclass implements setViewModel,
 * which is the only way the protected mViewModel field is filled. Both inflate overloads use the
 * library's inflateInternal, the shorter one with the default component.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView;
import com.briratia.hau.food.feature.splash.business.SplashViewModel;
import com.briratia.hau.hngry.R;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final Guideline navigationBarGuideline;

  @NonNull
  public final MinimumDurationLottieAnimationView progressBar;

  @NonNull
  public final ConstraintLayout splashContainer;

  @NonNull
  public final Guideline statusbarGuideline;

  /**
   * Filled only by the subclass's setViewModel; it may be null, since the setter accepts null.
   */
  protected SplashViewModel mViewModel;

  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline navigationBarGuideline, MinimumDurationLottieAnimationView progressBar,
      ConstraintLayout splashContainer, Guideline statusbarGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBarGuideline = navigationBarGuideline;
    this.progressBar = progressBar;
    this.splashContainer = splashContainer;
    this.statusbarGuideline = statusbarGuideline;
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel; null is allowed.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Calls the overload below with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }
}
