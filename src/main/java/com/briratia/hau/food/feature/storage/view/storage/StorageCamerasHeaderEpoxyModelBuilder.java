/*
 * Declares the chainable setters used to configure a storage header row that shows cameras and a
 * promotion. These cover a promotional model, callbacks for camera image taps, promotion actions,
 * view and code clicks, software updating and animation end, an animation flag and a Context. They
 * also cover paired collapsed and expanded sizes plus promotion sizes. Each setter returns the
 * builder so calls can chain.
 */
package com.briratia.hau.food.feature.storage.view.storage;

import android.content.Context;

import com.briratia.hau.food.feature.camera.repository.CameraDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface StorageCamerasHeaderEpoxyModelBuilder {
  StorageCamerasHeaderEpoxyModelBuilder model(StoragePromotionalModel model);

  /**
   * This callback and onSoftwareUpdatingTapped receive the camera details of the tapped item,
   * while onPromotionActionClicked and onCodeClicked receive a string.
   */
  StorageCamerasHeaderEpoxyModelBuilder onCameraImageTapped(
      Function1<? super CameraDetails, Unit> onCameraImageTapped);

  StorageCamerasHeaderEpoxyModelBuilder onPromotionActionClicked(
      Function1<? super String, Unit> onPromotionActionClicked);

  StorageCamerasHeaderEpoxyModelBuilder onViewClicked(
      Function0<Unit> onViewClicked);

  StorageCamerasHeaderEpoxyModelBuilder onCodeClicked(
      Function1<? super String, Unit> onCodeClicked);

  StorageCamerasHeaderEpoxyModelBuilder onSoftwareUpdatingTapped(
      Function1<? super CameraDetails, Unit> onSoftwareUpdatingTapped);

  StorageCamerasHeaderEpoxyModelBuilder onAnimationFinished(
      Function0<Unit> onAnimationFinished);

  StorageCamerasHeaderEpoxyModelBuilder shouldAnimate(boolean shouldAnimate);

  StorageCamerasHeaderEpoxyModelBuilder context(Context context);

  /**
   * These four collapsed sizes each have an expanded counterpart below; both sets are plain ints,
   * and their units are not fixed by this interface.
   */
  StorageCamerasHeaderEpoxyModelBuilder widthCollapsed(int widthCollapsed);

  StorageCamerasHeaderEpoxyModelBuilder heightCollapsed(int heightCollapsed);

  StorageCamerasHeaderEpoxyModelBuilder horizontalMarginCollapsed(int horizontalMarginCollapsed);

  StorageCamerasHeaderEpoxyModelBuilder horizontalPaddingCollapsed(int horizontalPaddingCollapsed);

  StorageCamerasHeaderEpoxyModelBuilder widthExpanded(int widthExpanded);

  StorageCamerasHeaderEpoxyModelBuilder heightExpanded(int heightExpanded);

  StorageCamerasHeaderEpoxyModelBuilder horizontalMarginExpanded(int horizontalMarginExpanded);

  StorageCamerasHeaderEpoxyModelBuilder horizontalPaddingExpanded(int horizontalPaddingExpanded);

  StorageCamerasHeaderEpoxyModelBuilder promotionHeight(int promotionHeight);

  StorageCamerasHeaderEpoxyModelBuilder promotionWideWidth(int promotionWideWidth);

  StorageCamerasHeaderEpoxyModelBuilder promotionNarrowWidth(int promotionNarrowWidth);

  StorageCamerasHeaderEpoxyModelBuilder promotionNarrowHeight(int promotionNarrowHeight);

  /**
   * Only a string key form of id is declared here, so this row is identified by a key rather than
   * a numeric id.
   */
  StorageCamerasHeaderEpoxyModelBuilder id(CharSequence key);
}
