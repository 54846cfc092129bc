/*
 * Connects the fragment_create_household layout to Java code. It exposes eight views and two
 * bindable variables: a String name and a Boolean standalone. Callers create an instance through
 * inflate or bind, then pass values through the abstract setters. The subclass implements those
 * setters to store into mName and mStandalone and flag a rebind. The getters only read those
 * fields back, so they return null until the matching setter has run.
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

public abstract class FragmentCreateHouseholdBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  /**
   * A plain View rather than a button type. Its icon is a separate ImageView, closeButtonIcon, so
   * code touching one may need to touch the other.
   */
  @NonNull
  public final android.view.View closeButton;

  @NonNull
  public final android.widget.ImageView closeButtonIcon;

  @NonNull
  public final android.widget.TextView createHouseholdButton;

  @NonNull
  public final android.widget.TextView createHouseholdSurpriseButton;

  /**
   * A ConstraintLayout guideline that positions other views and draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineBottom;

  @NonNull
  public final android.widget.EditText householdTextInput;

  /**
   * A nested ConstraintLayout, distinct from the layout root the library stores separately.
   * Callers reach inner content through this field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

  /**
   * Written only by setName in the subclass. It may hold null, which is also its value before any
   * set.
   */
  @Bindable
  protected java.lang.String mName;

  /**
   * A boxed Boolean, so it can be null as well as true or false. Callers unboxing it must handle
   * null.
   */
  @Bindable
  protected java.lang.Boolean mStandalone;

  protected FragmentCreateHouseholdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.view.View closeButton,
      android.widget.ImageView closeButtonIcon,
      android.widget.TextView createHouseholdButton,
      android.widget.TextView createHouseholdSurpriseButton,
      androidx.constraintlayout.widget.Guideline guidelineBottom,
      android.widget.EditText householdTextInput,
      androidx.constraintlayout.widget.ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.closeButton = closeButton;
    this.closeButtonIcon = closeButtonIcon;
    this.createHouseholdButton = createHouseholdButton;
    this.createHouseholdSurpriseButton = createHouseholdSurpriseButton;
    this.guidelineBottom = guidelineBottom;
    this.householdTextInput = householdTextInput;
    this.rootContainer = rootContainer;
  }

  /**
   * Implementations must assign mName, since getName reads the field directly.
   */
  public abstract void setName(@Nullable java.lang.String name);

  @Nullable
  public java.lang.String getName() {
    return mName;
  }

  /**
   * Implementations must assign mStandalone, since getStandalone reads the field directly.
   */
  public abstract void setStandalone(@Nullable java.lang.Boolean standalone);

  @Nullable
  public java.lang.Boolean getStandalone() {
    return mStandalone;
  }

  @NonNull
  public static FragmentCreateHouseholdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. The root is added to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateHouseholdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one in bind, so that both creation paths give the same
    // view structure.
    return ViewDataBinding.<FragmentCreateHouseholdBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_create_household, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateHouseholdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is detached and its root layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<FragmentCreateHouseholdBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_create_household, null, false, component);
  }

  public static FragmentCreateHouseholdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateHouseholdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_create_household. The one-argument bind
    // forwards here with the default component.
    return (FragmentCreateHouseholdBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_create_household);
  }
}
