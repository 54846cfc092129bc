/*
 * Declares the binding contract for the internal testing panel: a header text view, eleven switch
 * rows, eight entry rows and an optional about-screen view model. Each row is the binding of an
 * included layout rather than a plain view, so callers reach a row's own views through that nested
 * binding. A concrete subclass supplies all rows at construction and implements setViewModel,
 * while getViewModel just reads back the stored model.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.about.business.AboutViewModel;

public abstract class ViewInternalTestingBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutHeaderDev;

  /**
   * Each toggle field is a ComponentAboutToggleBinding, so the views of that row live inside the
   * nested binding and not on this class.
   */
  @NonNull
  public final ComponentAboutToggleBinding aboutToggleCameraDeeplinkMode;

  @NonNull
  public final ComponentAboutToggleBinding aboutToggleCameraFeature;

  @NonNull
  public final ComponentAboutToggleBinding aboutToggleFairMode;

  @NonNull
  public final ComponentAboutToggleBinding aboutToggleFakeCameraOnboarding;

  @NonNull
  public final ComponentAboutToggleBinding aboutToggleFreshMagCard;

  @NonNull
  public final ComponentAboutToggleBinding aboutToggleGetToKnowMode;

  @NonNull
  public final ComponentAboutToggleBinding aboutToggleInvalidToken;

  @NonNull
  public final ComponentAboutToggleBinding aboutToggleProductUsageSearchDebug;

  @NonNull
  public final ComponentAboutToggleBinding aboutToggleShowFirebaseAnalytics;

  @NonNull
  public final ComponentAboutToggleBinding aboutToggleSmartSortDebug;

  @NonNull
  public final ComponentAboutToggleBinding aboutToggleXtrahngry;

  /**
   * The eight entry fields share ComponentAboutEntryBinding, a different nested layout type from
   * the toggle rows.
   */
  @NonNull
  public final ComponentAboutEntryBinding addUnknownProductButton;

  @NonNull
  public final ComponentAboutEntryBinding expireSalesCouponButton;

  @NonNull
  public final ComponentAboutEntryBinding salesCardButton;

  @NonNull
  public final ComponentAboutEntryBinding salesNotificationButton;

  @NonNull
  public final ComponentAboutEntryBinding shoppinglistSalesBannerButton;

  @NonNull
  public final ComponentAboutEntryBinding showCameraPromotionButton;

  @NonNull
  public final ComponentAboutEntryBinding showCameraSneakPeekButton;

  @NonNull
  public final ComponentAboutEntryBinding storageNotificationButton;

  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * Parameter order is alphabetical by field name and must match the order a subclass passes. The
   * header, toggles and entries are mixed into one list, so a shifted argument of the same type
   * would compile without complaint.
   */
  protected ViewInternalTestingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutHeaderDev,
      ComponentAboutToggleBinding aboutToggleCameraDeeplinkMode,
      ComponentAboutToggleBinding aboutToggleCameraFeature,
      ComponentAboutToggleBinding aboutToggleFairMode,
      ComponentAboutToggleBinding aboutToggleFakeCameraOnboarding,
      ComponentAboutToggleBinding aboutToggleFreshMagCard,
      ComponentAboutToggleBinding aboutToggleGetToKnowMode,
      ComponentAboutToggleBinding aboutToggleInvalidToken,
      ComponentAboutToggleBinding aboutToggleProductUsageSearchDebug,
      ComponentAboutToggleBinding aboutToggleShowFirebaseAnalytics,
      ComponentAboutToggleBinding aboutToggleSmartSortDebug,
      ComponentAboutToggleBinding aboutToggleXtrahngry,
      ComponentAboutEntryBinding addUnknownProductButton,
      ComponentAboutEntryBinding expireSalesCouponButton,
      ComponentAboutEntryBinding salesCardButton,
      ComponentAboutEntryBinding salesNotificationButton,
      ComponentAboutEntryBinding shoppinglistSalesBannerButton,
      ComponentAboutEntryBinding showCameraPromotionButton,
      ComponentAboutEntryBinding showCameraSneakPeekButton,
      ComponentAboutEntryBinding storageNotificationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutHeaderDev = aboutHeaderDev;
    this.aboutToggleCameraDeeplinkMode = aboutToggleCameraDeeplinkMode;
    this.aboutToggleCameraFeature = aboutToggleCameraFeature;
    this.aboutToggleFairMode = aboutToggleFairMode;
    this.aboutToggleFakeCameraOnboarding = aboutToggleFakeCameraOnboarding;
    this.aboutToggleFreshMagCard = aboutToggleFreshMagCard;
    this.aboutToggleGetToKnowMode = aboutToggleGetToKnowMode;
    this.aboutToggleInvalidToken = aboutToggleInvalidToken;
    this.aboutToggleProductUsageSearchDebug = aboutToggleProductUsageSearchDebug;
    this.aboutToggleShowFirebaseAnalytics = aboutToggleShowFirebaseAnalytics;
    this.aboutToggleSmartSortDebug = aboutToggleSmartSortDebug;
    this.aboutToggleXtrahngry = aboutToggleXtrahngry;
    this.addUnknownProductButton = addUnknownProductButton;
    this.expireSalesCouponButton = expireSalesCouponButton;
    this.salesCardButton = salesCardButton;
    this.salesNotificationButton = salesNotificationButton;
    this.shoppinglistSalesBannerButton = shoppinglistSalesBannerButton;
    this.showCameraPromotionButton = showCameraPromotionButton;
    this.showCameraSneakPeekButton = showCameraSneakPeekButton;
    this.storageNotificationButton = storageNotificationButton;
  }

  /**
   * The concrete binding decides what setting a model triggers, and the annotation allows a null
   * argument.
   */
  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  /**
   * Returns whatever model was last stored, or null before any model is set.
   */
  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }
}
