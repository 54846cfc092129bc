/*
 * Declares the views and three bindable values of the camera intro layout: a WizardStyle, a
 * logged-out flag and a hide-consent flag. The protected constructor fills the view fields once
 * from an already inflated tree. The two Boolean values have abstract setters and plain getters
 * that return the stored field. The inflate methods build an instance from the
 * fragment_camera_intro layout, and the three-argument form uses the default binding component.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountDescription;

  @NonNull
  public final TextView accountDescriptionSubtext;

  @NonNull
  public final ConstraintLayout accountGroup;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final Barrier buttonBottomBarrier;

  @NonNull
  public final TextView cameraDescription;

  @NonNull
  public final TextView consentSettingsDescription;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * The included wizard header arrives as its own binding object rather than as a view.
   */
  @NonNull
  public final ComponentWizardHeaderBinding header;

  @NonNull
  public final TextView householdDescription;

  @NonNull
  public final ImageView iconBasil;

  @NonNull
  public final ImageView iconBread;

  @NonNull
  public final ImageView iconHazlenut;

  @NonNull
  public final ImageView iconJam;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Unlike the two flags, style has no setter or getter declared in this class.
   */
  @Bindable
  protected WizardStyle mStyle;

  /**
   * Boxed Boolean, so it holds null until assigned, and getLoggedOutUser returns null in that
   * case.
   */
  @Bindable
  protected Boolean mLoggedOutUser;

  @Bindable
  protected Boolean mHideConsent;

  /**
   * Apart from header, every parameter is a plain view. _localFieldCount is forwarded to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected FragmentCameraIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountDescription, TextView accountDescriptionSubtext,
      ConstraintLayout accountGroup, AppCompatButton backButton, Barrier buttonBottomBarrier,
      TextView cameraDescription, TextView consentSettingsDescription, Guideline guidelineTop,
      ComponentWizardHeaderBinding header, TextView householdDescription, ImageView iconBasil,
      ImageView iconBread, ImageView iconHazlenut, ImageView iconJam, AppCompatButton nextButton,
      TextView welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDescription = accountDescription;
    this.accountDescriptionSubtext = accountDescriptionSubtext;
    this.accountGroup = accountGroup;
    this.backButton = backButton;
    this.buttonBottomBarrier = buttonBottomBarrier;
    this.cameraDescription = cameraDescription;
    this.consentSettingsDescription = consentSettingsDescription;
    this.guidelineTop = guidelineTop;
    this.header = header;
    this.householdDescription = householdDescription;
    this.iconBasil = iconBasil;
    this.iconBread = iconBread;
    this.iconHazlenut = iconHazlenut;
    this.iconJam = iconJam;
    this.nextButton = nextButton;
    this.welcomeTitle = welcomeTitle;
  }

  /**
   * getLoggedOutUser returns mLoggedOutUser directly, so an implementation must store into that
   * field for the getter to see the value.
   */
  public abstract void setLoggedOutUser(@Nullable Boolean loggedOutUser);

  @Nullable
  public Boolean getLoggedOutUser() {
    return mLoggedOutUser;
  }

  /**
   * The same rule applies here: getHideConsent reads mHideConsent as stored, including null.
   */
  public abstract void setHideConsent(@Nullable Boolean hideConsent);

  @Nullable
  public Boolean getHideConsent() {
    return mHideConsent;
  }

  @NonNull
  public static FragmentCameraIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCameraIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns it typed as this binding; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentCameraIntroBinding>inflateInternal(inflater, R.layout.fragment_camera_intro, root, attachToRoot, component);
  }
}
