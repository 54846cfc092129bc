/*
 * Abstract binding for the storage profile question screen. It holds final references to the
 * background views, back and next buttons, container, title and description texts, a progress
 * animation and four nested bindings. The three answer options each reuse
 * ComponentRadioButtonBinding, and zeroDegreeAdditional is a
 * LayoutStorageQuestionZeroDegreeBinding, so their inner views are reached through those bindings
 * rather than through fields here. A single factory inflates fragment_storage_profile_question
 * with the default component.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStorageProfileQuestionBinding extends ViewDataBinding {
  @NonNull
  public final com.briratia.hau.food.feature.storage.view.profile.CurvedBackgroundView backgroundCurve;

  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.TextView buttonBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonNext;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  /**
   * One of three fields that share ComponentRadioButtonBinding. The constructor assigns them by
   * position, so passing optionNo and optionYes in swapped order would compile and wire each field
   * to the other option's views.
   */
  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding optionDontKnow;

  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding optionNo;

  @NonNull
  public final com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding optionYes;

  @NonNull
  public final android.widget.TextView optionsTitle;

  @NonNull
  public final com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView progressBar;

  @NonNull
  public final android.widget.TextView questionDescription;

  @NonNull
  public final android.widget.TextView questionTitle;

  /**
   * A nested binding, so its own views and state are reached through it rather than through fields
   * of this class.
   */
  @NonNull
  public final com.briratia.hau.hngry.databinding.LayoutStorageQuestionZeroDegreeBinding zeroDegreeAdditional;

  /**
   * Parameters are in the order the fields are declared, and every argument is stored as passed
   * into a final field. A subclass must keep this exact order, especially among the several
   * TextViews and the three radio-button bindings, where a swap is not caught by type.
   */
  protected FragmentStorageProfileQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.briratia.hau.food.feature.storage.view.profile.CurvedBackgroundView backgroundCurve, android.widget.ImageView backgroundImage, android.widget.TextView buttonBack, androidx.appcompat.widget.AppCompatButton buttonNext, androidx.constraintlayout.widget.ConstraintLayout container, com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding optionDontKnow, com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding optionNo, com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding optionYes, android.widget.TextView optionsTitle, com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView progressBar, android.widget.TextView questionDescription, android.widget.TextView questionTitle, com.briratia.hau.hngry.databinding.LayoutStorageQuestionZeroDegreeBinding zeroDegreeAdditional) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundCurve = backgroundCurve;
    this.backgroundImage = backgroundImage;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.container = container;
    this.optionDontKnow = optionDontKnow;
    this.optionNo = optionNo;
    this.optionYes = optionYes;
    this.optionsTitle = optionsTitle;
    this.progressBar = progressBar;
    this.questionDescription = questionDescription;
    this.questionTitle = questionTitle;
    this.zeroDegreeAdditional = zeroDegreeAdditional;
  }

  @NonNull
  public static FragmentStorageProfileQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentStorageProfileQuestionBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_storage_profile_question, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
