/*
 * View references for the get-to-know screen: a ViewPager2, back and next buttons, a step progress
 * view and a Lottie animation. It also holds two bindable values, the number of completed steps
 * and the total step count. Inflation goes through inflateInternal with
 * R.layout.fragment_gettoknow. The concrete subclass receives the views through the protected
 * constructor and implements both setters, which store the value and schedule a rebind.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.briratia.hau.food.core.view.StepProgressView;
import com.briratia.hau.hngry.R;

public abstract class FragmentGettoknowBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Barrier buttonBottomBarrier;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final View footerBorder;

  @NonNull
  public final AppCompatButton getToKnowButtonBack;

  @NonNull
  public final AppCompatButton getToKnowButtonNext;

  @NonNull
  public final StepProgressView getToKnowProgress;

  @NonNull
  public final ViewPager2 getToKnowViewpager;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * A primitive, so it starts at 0 and can't be null. The subclass binds it to the progress view
   * and uses whether it is above 0 for the back button's visibility.
   */
  @Bindable
  protected int mCompleted;

  /**
   * Boxed and nullable; the subclass unboxes it with safeUnbox, so null is bound as 0 steps.
   */
  @Bindable
  protected Integer mTotalNumberOfSteps;

  protected FragmentGettoknowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, Barrier buttonBottomBarrier, ConstraintLayout footer,
      View footerBorder, AppCompatButton getToKnowButtonBack, AppCompatButton getToKnowButtonNext,
      StepProgressView getToKnowProgress, ViewPager2 getToKnowViewpager, Guideline guidelineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.buttonBottomBarrier = buttonBottomBarrier;
    this.footer = footer;
    this.footerBorder = footerBorder;
    this.getToKnowButtonBack = getToKnowButtonBack;
    this.getToKnowButtonNext = getToKnowButtonNext;
    this.getToKnowProgress = getToKnowProgress;
    this.getToKnowViewpager = getToKnowViewpager;
    this.guidelineTop = guidelineTop;
  }

  /**
   * An implementation stores the count and marks it dirty so that the progress view and the back
   * button are refreshed on the next pass.
   */
  public abstract void setCompleted(int completed);

  /**
   * Accepts null, which the binding pass turns into 0 steps.
   */
  public abstract void setTotalNumberOfSteps(@Nullable Integer totalNumberOfSteps);

  @NonNull
  public static FragmentGettoknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGettoknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentGettoknowBinding>inflateInternal(inflater, R.layout.fragment_gettoknow, root, attachToRoot, component);
  }

  @Nullable
  public Integer getTotalNumberOfSteps() {
    // Returns the last value set, or null if none was set.
    return mTotalNumberOfSteps;
  }
}
