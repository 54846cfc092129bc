/*
 * Lists every banner kind and attaches its behavior: the rule that decides visibility, how the
 * banner may be dismissed and its priority number. canShow forwards a BannerDomain to the type's
 * BannerRule, so the rule alone judges whether the data fits. Dismiss durations for two types come
 * from RemoteConfig, injected lazily through Koin, while the others are fixed here. Each property
 * is an exhaustive when, so a new constant must be added to every one.
 */
package com.briratia.hau.food.feature.banners.business.model

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.feature.banners.business.BannerRule

import org.koin.java.KoinJavaComponent

enum class BannerType {
    ChangeProductDetails,
    CreateShoppingList,
    StorageLimitReached,
    FilterBySmartAvailability,
    AddFromStorage,
    StorageChangeExpirationDate,
    ChangeRemovalPeriod,
    CalibrateCamera,
    CropImage,
    ExpiredProducts,
    CameraFeedback;

    /**
     * Lazy Koin injection resolves on first read, which only the StorageLimitReached and
     * ExpiredProducts dismiss types trigger, so Koin must be started before those are read.
     */
    private val remoteConfig: RemoteConfig by KoinJavaComponent.inject(RemoteConfig::class.java)

    /**
     * A getter, so the rule is looked up again on every canShow call instead of being stored per
     * constant.
     */
    private val rule: BannerRule
        get() = when (this) {
            ChangeProductDetails -> BannerRule.ChangeProductDetailsBannerRule()
            CreateShoppingList -> BannerRule.CreateShoppingListBannerRule
            FilterBySmartAvailability -> BannerRule.FilterBySmartAvailabilityBannerRule()
            AddFromStorage -> BannerRule.AddFromStorageBannerRule()
            StorageChangeExpirationDate -> BannerRule.StorageChangeExpirationDateRule()
            ChangeRemovalPeriod -> BannerRule.ChangeRemovalPeriodRule()
            CropImage -> BannerRule.CropImageBannerRule
            StorageLimitReached -> BannerRule.StorageLimitReachedRule()
            CalibrateCamera -> BannerRule.CalibrateCameraBannerRule
            ExpiredProducts -> BannerRule.ExpiredProductsBannerRule
            CameraFeedback -> BannerRule.CameraFeedbackBannerRule
        }

    fun canShow(domain: BannerDomain): Boolean = rule.canShow(domain)

    /**
     * Recomputed on each read, so the remote-config durations reflect whatever RemoteConfig
     * returns at that moment; CalibrateCamera uses a fixed constant instead of a config value.
     */
    val dismissType: BannerDismissType
        get() = when (this) {
            ChangeProductDetails -> BannerDismissType.PermanentDismiss
            CreateShoppingList -> BannerDismissType.PermanentDismiss
            FilterBySmartAvailability -> BannerDismissType.PermanentDismiss
            AddFromStorage -> BannerDismissType.PermanentDismiss
            StorageChangeExpirationDate -> BannerDismissType.PermanentDismiss
            ChangeRemovalPeriod -> BannerDismissType.PermanentDismiss
            CropImage -> BannerDismissType.PermanentDismiss
            StorageLimitReached -> BannerDismissType.TemporaryDismiss(remoteConfig.storageLimitBannerDismissDuration)
            CalibrateCamera -> BannerDismissType.TemporaryDismiss(1209600L)
            ExpiredProducts -> BannerDismissType.TemporaryDismiss(remoteConfig.expiredProductsBannerDismissDuration)
            CameraFeedback -> BannerDismissType.NeverDismiss
        }

    /**
     * Each constant maps to 1 or 3; there is no tie-breaking here, so types that share a value
     * rank equally.
     */
    val priority: Int
        get() = when (this) {
            ChangeProductDetails -> 3
            CreateShoppingList -> 3
            FilterBySmartAvailability -> 1
            AddFromStorage -> 1
            StorageChangeExpirationDate -> 1
            ChangeRemovalPeriod -> 3
            CropImage -> 1
            StorageLimitReached -> 1
            CalibrateCamera -> 1
            ExpiredProducts -> 3
            CameraFeedback -> 1
        }
}
