/*
 * Holds direct references to the views of the fragment_gettoknow_page layout, along with the
 * GetToKnowStep variable that drives them. The class is abstract: a concrete subclass does the
 * binding work. Callers get an instance through inflate, which passes the layout id to
 * ViewDataBinding.inflateInternal. The subclass then fills the view fields through the protected
 * constructor. The step is stored in mGetToKnowStep by the subclass's setGetToKnowStep and read
 * back unchanged by getGetToKnowStep.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowStep;
import com.briratia.hau.hngry.R;

public abstract class FragmentGettoknowPageBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton configureButton;

  @NonNull
  public final TextView getToKnowBottomDescription;

  @NonNull
  public final TextView getToKnowStepDescription;

  @NonNull
  public final TextView getToKnowStepTitle;

  @NonNull
  public final ConstraintLayout optionalNotificationLayout;

  @NonNull
  public final ConstraintLayout questionContainer;

  @NonNull
  public final GridLayout questionGrid;

  @NonNull
  public final LinearLayout questionList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView skipButton;

  /**
   * Backing field for the bound step. It is protected so the subclass can assign it in its setter
   * and read it when it applies bindings. It stays null until a step is set.
   */
  protected GetToKnowStep mGetToKnowStep;

  /**
   * Receives views already resolved from the inflated layout and stores each one in its final
   * field. _localFieldCount tells the base class how many observable fields it will track for
   * change callbacks.
   */
  protected FragmentGettoknowPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, AppCompatButton configureButton,
      TextView getToKnowBottomDescription, TextView getToKnowStepDescription,
      TextView getToKnowStepTitle, ConstraintLayout optionalNotificationLayout,
      ConstraintLayout questionContainer, GridLayout questionGrid, LinearLayout questionList,
      ScrollView scrollView, TextView skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.configureButton = configureButton;
    this.getToKnowBottomDescription = getToKnowBottomDescription;
    this.getToKnowStepDescription = getToKnowStepDescription;
    this.getToKnowStepTitle = getToKnowStepTitle;
    this.optionalNotificationLayout = optionalNotificationLayout;
    this.questionContainer = questionContainer;
    this.questionGrid = questionGrid;
    this.questionList = questionList;
    this.scrollView = scrollView;
    this.skipButton = skipButton;
  }

  /**
   * Implemented by the subclass, which stores the step, marks it dirty and schedules a rebind
   * rather than updating the views at once.
   */
  public abstract void setGetToKnowStep(@Nullable GetToKnowStep getToKnowStep);

  @Nullable
  public GetToKnowStep getGetToKnowStep() {
    return mGetToKnowStep;
  }

  /**
   * Delegates to the four-argument form with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static FragmentGettoknowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_gettoknow_page under root and returns its binding. The component is
   * forwarded to inflateInternal for binding adapters that need an instance component.
   */
  @NonNull
  @Deprecated
  public static FragmentGettoknowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGettoknowPageBinding>inflateInternal(inflater, R.layout.fragment_gettoknow_page, root, attachToRoot, component);
  }
}
