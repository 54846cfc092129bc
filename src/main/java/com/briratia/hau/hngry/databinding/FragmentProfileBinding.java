/*
 * Declares the profile screen's typed views, six included profile-button bindings and two bindable
 * values: a minimum height for the subscription button and a ProfileViewModel. The setters for
 * those values are abstract, so a concrete subclass decides how they are stored and bound, while
 * the getters only read the protected fields. The inflate overloads create the binding from
 * R.layout.fragment_profile, the short one supplying DataBindingUtil's default component.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.briratia.hau.food.core.view.ExtraSpaceTextView;
import com.briratia.hau.food.feature.profile.business.ProfileViewModel;
import com.briratia.hau.hngry.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutButtonFacebook;

  @NonNull
  public final ImageView aboutButtonInstagram;

  @NonNull
  public final TextView aboutFollow;

  @NonNull
  public final Barrier barrierUserProfile;

  /**
   * Each ComponentProfileButtonBinding field holds the binding of an included button layout rather
   * than a view; its view is reached through getRoot().
   */
  @NonNull
  public final ComponentProfileButtonBinding buttonAbout;

  @NonNull
  public final ComponentProfileButtonBinding buttonCameraReport;

  @NonNull
  public final ComponentProfileButtonBinding buttonFeedback;

  @NonNull
  public final ComponentProfileButtonBinding buttonHelp;

  @NonNull
  public final TextView buttonImprint;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final MaterialButton buttonLogout;

  @NonNull
  public final TextView buttonPrivacy;

  @NonNull
  public final ComponentProfileButtonBinding buttonReport;

  @NonNull
  public final ComponentProfileButtonBinding buttonShare;

  /**
   * The subscription entry is a ConstraintLayout, not a button widget, so it is handled as a plain
   * view.
   */
  @NonNull
  public final ConstraintLayout buttonSubscription;

  @NonNull
  public final TextView buttonTerms;

  @NonNull
  public final LinearLayout containerAnonymousProfile;

  @NonNull
  public final ConstraintLayout drawerUserProfile;

  @NonNull
  public final ImageView drawerUserProfileEditImage;

  @NonNull
  public final TextView drawerUserProfileEmail;

  @NonNull
  public final ExtraSpaceTextView drawerUserProfileName;

  @NonNull
  public final ConstraintLayout drawerUserProfileNameRoot;

  @NonNull
  public final ImageView drawerUserProfilePicture;

  @NonNull
  public final TextView drawerUserProfileSigninInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Read by getSubscriptionBtnMinHeight; it holds 0 unless a subclass assigns it.
   */
  @Bindable
  protected int mSubscriptionBtnMinHeight;

  /**
   * Read by getViewModel; it is null until assigned, matching the Nullable mark on the getter.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Stores every view and included binding as given, with no checks; _localFieldCount goes to
   * ViewDataBinding as the number of observed local fields.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutButtonFacebook, ImageView aboutButtonInstagram, TextView aboutFollow,
      Barrier barrierUserProfile, ComponentProfileButtonBinding buttonAbout,
      ComponentProfileButtonBinding buttonCameraReport,
      ComponentProfileButtonBinding buttonFeedback, ComponentProfileButtonBinding buttonHelp,
      TextView buttonImprint, TextView buttonLogin, MaterialButton buttonLogout,
      TextView buttonPrivacy, ComponentProfileButtonBinding buttonReport,
      ComponentProfileButtonBinding buttonShare, ConstraintLayout buttonSubscription,
      TextView buttonTerms, LinearLayout containerAnonymousProfile,
      ConstraintLayout drawerUserProfile, ImageView drawerUserProfileEditImage,
      TextView drawerUserProfileEmail, ExtraSpaceTextView drawerUserProfileName,
      ConstraintLayout drawerUserProfileNameRoot, ImageView drawerUserProfilePicture,
      TextView drawerUserProfileSigninInfo, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutButtonFacebook = aboutButtonFacebook;
    this.aboutButtonInstagram = aboutButtonInstagram;
    this.aboutFollow = aboutFollow;
    this.barrierUserProfile = barrierUserProfile;
    this.buttonAbout = buttonAbout;
    this.buttonCameraReport = buttonCameraReport;
    this.buttonFeedback = buttonFeedback;
    this.buttonHelp = buttonHelp;
    this.buttonImprint = buttonImprint;
    this.buttonLogin = buttonLogin;
    this.buttonLogout = buttonLogout;
    this.buttonPrivacy = buttonPrivacy;
    this.buttonReport = buttonReport;
    this.buttonShare = buttonShare;
    this.buttonSubscription = buttonSubscription;
    this.buttonTerms = buttonTerms;
    this.containerAnonymousProfile = containerAnonymousProfile;
    this.drawerUserProfile = drawerUserProfile;
    this.drawerUserProfileEditImage = drawerUserProfileEditImage;
    this.drawerUserProfileEmail = drawerUserProfileEmail;
    this.drawerUserProfileName = drawerUserProfileName;
    this.drawerUserProfileNameRoot = drawerUserProfileNameRoot;
    this.drawerUserProfilePicture = drawerUserProfilePicture;
    this.drawerUserProfileSigninInfo = drawerUserProfileSigninInfo;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Abstract, so whether a new height triggers a rebind depends on the subclass.
   */
  public abstract void setSubscriptionBtnMinHeight(int subscriptionBtnMinHeight);

  /**
   * Abstract as well; the view model reaches the layout only through the subclass's
   * implementation.
   */
  public abstract void setViewModel(ProfileViewModel viewModel);

  /**
   * root may be null when attachToRoot is false, since the view then is not attached anywhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal returns the binding already typed as FragmentProfileBinding.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
  }

  /**
   * Returns the stored height as is, with no conversion or default beyond the field's 0.
   */
  public int getSubscriptionBtnMinHeight() {
    return mSubscriptionBtnMinHeight;
  }

  @androidx.annotation.Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }
}
