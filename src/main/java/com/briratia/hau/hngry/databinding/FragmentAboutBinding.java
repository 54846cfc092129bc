/*
 * Declares the typed view references and the two bindable variables of the about screen. The views
 * are seven about-entry rows and the internal testing panel held as included child bindings, plus
 * four section headers and a Lottie progress view. The variables are a display-language string and
 * an AboutViewModel. They live in protected fields that the subclass's setters write, and those
 * setters also schedule a rebind; the getters only read the fields back. Instances come from
 * inflate, which builds fragment_about through ViewDataBinding.inflateInternal.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView;
import com.briratia.hau.food.feature.about.business.AboutViewModel;
import com.briratia.hau.hngry.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final ComponentAboutEntryBinding aboutButtonConsent;

  @NonNull
  public final ComponentAboutEntryBinding aboutButtonDeleteAccount;

  @NonNull
  public final ComponentAboutEntryBinding aboutButtonLanguage;

  @NonNull
  public final ComponentAboutEntryBinding aboutButtonLicenses;

  @NonNull
  public final ComponentAboutEntryBinding aboutButtonNotification;

  @NonNull
  public final ComponentAboutEntryBinding aboutButtonVersion;

  @NonNull
  public final ComponentAboutEntryBinding aboutButtonWebsite;

  @NonNull
  public final TextView aboutHeaderAnalytics;

  @NonNull
  public final TextView aboutHeaderAppInfo;

  @NonNull
  public final TextView aboutHeaderLegal;

  @NonNull
  public final TextView aboutHeaderUserProfile;

  /**
   * Included child binding for the internal testing panel; its view model and visibility are
   * driven from this binding's view model.
   */
  @NonNull
  public final ViewInternalTestingBinding internalTestingView;

  @NonNull
  public final MinimumDurationLottieAnimationView progressBar;

  /**
   * Shown as the content text of the language row; it stays null until a value is set.
   */
  protected String mCurrentDisplayLanguage;

  /**
   * Source of the anonymous-user and dev-settings flags that decide row visibility. A null model
   * leaves both flags false.
   */
  protected AboutViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The subclass passes
   * eight, one for each included child binding.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComponentAboutEntryBinding aboutButtonConsent,
      ComponentAboutEntryBinding aboutButtonDeleteAccount,
      ComponentAboutEntryBinding aboutButtonLanguage,
      ComponentAboutEntryBinding aboutButtonLicenses,
      ComponentAboutEntryBinding aboutButtonNotification,
      ComponentAboutEntryBinding aboutButtonVersion, ComponentAboutEntryBinding aboutButtonWebsite,
      TextView aboutHeaderAnalytics, TextView aboutHeaderAppInfo, TextView aboutHeaderLegal,
      TextView aboutHeaderUserProfile, ViewInternalTestingBinding internalTestingView,
      MinimumDurationLottieAnimationView progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutButtonConsent = aboutButtonConsent;
    this.aboutButtonDeleteAccount = aboutButtonDeleteAccount;
    this.aboutButtonLanguage = aboutButtonLanguage;
    this.aboutButtonLicenses = aboutButtonLicenses;
    this.aboutButtonNotification = aboutButtonNotification;
    this.aboutButtonVersion = aboutButtonVersion;
    this.aboutButtonWebsite = aboutButtonWebsite;
    this.aboutHeaderAnalytics = aboutHeaderAnalytics;
    this.aboutHeaderAppInfo = aboutHeaderAppInfo;
    this.aboutHeaderLegal = aboutHeaderLegal;
    this.aboutHeaderUserProfile = aboutHeaderUserProfile;
    this.internalTestingView = internalTestingView;
    this.progressBar = progressBar;
  }

  /**
   * Implementations store the value and mark it dirty so that the next binding pass updates the
   * language row.
   */
  public abstract void setCurrentDisplayLanguage(@Nullable String currentDisplayLanguage);

  @Nullable
  public String getCurrentDisplayLanguage() {
    // Returns the last value given to the setter, even if the rebind that shows it is still
    // pending.
    return mCurrentDisplayLanguage;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  /**
   * Returns the last model given to setViewModel, or null if none was set.
   */
  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    return (FragmentAboutBinding)ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, _bindingComponent);
  }
}
