/*
 * Describes the tutorial screen: animation, next button, image, step progress, scroll view, title
 * and description texts, and a pager. It also holds three bindable values: the completed count,
 * the total step count and the current TutorialStep. Callers write those values through the
 * abstract setters, which the subclass turns into view updates, and read them back through the
 * getters. inflate builds the concrete binding from the fragment_tutorial layout.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton tutorialButtonNext;

  @NonNull
  public final android.widget.ImageView tutorialImageview;

  @NonNull
  public final com.briratia.hau.food.core.view.StepProgressView tutorialProgress;

  @NonNull
  public final android.widget.HorizontalScrollView tutorialScrollview;

  @NonNull
  public final android.widget.TextView tutorialStepDescription;

  @NonNull
  public final android.widget.TextView tutorialStepTitle;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 tutorialViewpager;

  /**
   * This holds the last value given to setCompleted and may be null. The subclass passes it to the
   * progress view, where null counts as 0.
   */
  @Bindable
  protected java.lang.Integer mCompleted;

  /**
   * This holds the last value given to setTotalNumberOfSteps, also nullable and treated as 0 when
   * it is bound.
   */
  @Bindable
  protected java.lang.Integer mTotalNumberOfSteps;

  /**
   * The title and description texts are taken from this step; a null step clears both texts.
   */
  @Bindable
  protected com.briratia.hau.food.feature.tutorial.business.TutorialStep mTutorialStep;

  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView animationView, androidx.appcompat.widget.AppCompatButton tutorialButtonNext, android.widget.ImageView tutorialImageview, com.briratia.hau.food.core.view.StepProgressView tutorialProgress, android.widget.HorizontalScrollView tutorialScrollview, android.widget.TextView tutorialStepDescription, android.widget.TextView tutorialStepTitle, androidx.viewpager2.widget.ViewPager2 tutorialViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.tutorialButtonNext = tutorialButtonNext;
    this.tutorialImageview = tutorialImageview;
    this.tutorialProgress = tutorialProgress;
    this.tutorialScrollview = tutorialScrollview;
    this.tutorialStepDescription = tutorialStepDescription;
    this.tutorialStepTitle = tutorialStepTitle;
    this.tutorialViewpager = tutorialViewpager;
  }

  /**
   * The setters are abstract so the subclass can mark the matching dirty bit and schedule a
   * rebind. The getters only return the stored field.
   */
  public abstract void setCompleted(@Nullable java.lang.Integer completed);

  @Nullable
  public java.lang.Integer getCompleted() {
    return mCompleted;
  }

  public abstract void setTotalNumberOfSteps(@Nullable java.lang.Integer totalNumberOfSteps);

  @Nullable
  public java.lang.Integer getTotalNumberOfSteps() {
    return mTotalNumberOfSteps;
  }

  public abstract void setTutorialStep(@Nullable com.briratia.hau.food.feature.tutorial.business.TutorialStep tutorialStep);

  @Nullable
  public com.briratia.hau.food.feature.tutorial.business.TutorialStep getTutorialStep() {
    return mTutorialStep;
  }

  /**
   * inflateInternal uses the default component, and the returned object is the subclass that
   * implements the setters.
   */
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_tutorial, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
