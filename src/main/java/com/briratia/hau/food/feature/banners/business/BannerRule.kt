/*
 * Decides whether each kind of banner may be shown for the current screen state held in a
 * BannerDomain. Each subclass of the sealed BannerRule implements one canShow check, and every
 * check returns false at once when the domain is not the subtype it handles. Rules that need
 * stored counters, remote settings or limits fetch them lazily from Koin through inject, so Koin
 * must be started before canShow runs on those rules. The storage rules share one pattern: they
 * find an item's location info for the compartment being scanned, ask it for the remaining
 * expiration, and treat a missing match as Unknown.
 */
package com.briratia.hau.food.feature.banners.business

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.feature.banners.business.model.BannerDomain
import com.briratia.hau.food.feature.camera.business.model.CameraImageQuality
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.model.StorageConstantProvider
import com.briratia.hau.food.feature.storage.business.model.StorageItemExpiration
import com.briratia.hau.food.feature.storage.business.model.getRemainingExpiration
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

sealed class BannerRule : KoinComponent {
    abstract fun canShow(domain: BannerDomain): Boolean

    object CreateShoppingListBannerRule: BannerRule() {
        override fun canShow(domain: BannerDomain): Boolean {
            // Any shopping list state qualifies; there is no further condition.
            if(domain !is BannerDomain.ShoppingList) return false
            return true
        }
    }

    class ChangeProductDetailsBannerRule: BannerRule() {
        private val shoppingListPreferences by inject<ShoppingListPreferences>()

        override fun canShow(domain: BannerDomain): Boolean {
            if(domain !is BannerDomain.ShoppingList) return false
            // The stored add count is read on every call and converted to Int, so a count of 4
            // gives false and 5 gives true.
            return shoppingListPreferences.numberOfItemAddsPreference.get().toInt() >= MIN_SHOPPING_LIST_VIEWS_FOR_CHANGE_PRODUCT_DETAILS
        }

        private companion object {
            const val MIN_SHOPPING_LIST_VIEWS_FOR_CHANGE_PRODUCT_DETAILS = 5
        }
    }

    object ExpiredProductsBannerRule: BannerRule() {
        override fun canShow(domain: BannerDomain): Boolean {
            if (domain !is BannerDomain.Storage) return false

            val expirationThreshold = 1

            // Returns true at the first expired item found, so the rest of the items are not
            // examined.
            return domain.compartments.any { compartmentDetails ->
                compartmentDetails.items.any { itemRepresentation ->
                    val locationInfo = itemRepresentation.locationInfo.firstOrNull { it.compartmentType == compartmentDetails.compartmentType }
                    val expiration = locationInfo?.getRemainingExpiration(expirationThreshold) ?: StorageItemExpiration.Unknown

                    expiration is StorageItemExpiration.Expired
                }
            }
        }
    }

    object CameraFeedbackBannerRule: BannerRule() {
        override fun canShow(domain: BannerDomain): Boolean {
            // Holds for a camera state whether or not an image has been taken.
            return domain is BannerDomain.Camera
        }
    }

    object CalibrateCameraBannerRule: BannerRule() {
        override fun canShow(domain: BannerDomain): Boolean {
            if (domain !is BannerDomain.Camera) return false

            // This rule and CropImageBannerRule ask for different quality values on the same
            // image, so at most one of the two holds for a given camera state.
            return domain.camera.image != null && domain.camera.latestImageQuality == CameraImageQuality.NOK
        }
    }

    object CropImageBannerRule: BannerRule() {
        override fun canShow(domain: BannerDomain): Boolean {
            if (domain !is BannerDomain.Camera) return false

            return domain.camera.image != null
                    && domain.camera.latestImageQuality == CameraImageQuality.OK
                    && domain.camera.cropping == null
        }
    }

    class AddFromStorageBannerRule: BannerRule() {
        private val remoteConfig by inject<RemoteConfig>()

        override fun canShow(domain: BannerDomain): Boolean {
            if (domain !is BannerDomain.Storage) return false

            // The warning window comes from remote config in days and is truncated to Int, so one
            // rule can flag both items that have expired and items that are about to expire.
            val expirationThreshold = remoteConfig.getStorageItemExpirationWarningThreshold(TimeUnit.DAYS).toInt()
            return domain.compartments.any { compartmentDetails ->
                compartmentDetails.items.any { itemRepresentation ->
                    val locationInfo = itemRepresentation.locationInfo.firstOrNull { it.compartmentType == compartmentDetails.compartmentType }
                    val expiration = locationInfo?.getRemainingExpiration(expirationThreshold) ?: StorageItemExpiration.Unknown
                    expiration is StorageItemExpiration.Expired || expiration is StorageItemExpiration.ExpiringSoon
                }
            }
        }
    }

    class StorageLimitReachedRule: BannerRule() {
        private val storageConstantProvider by inject<StorageConstantProvider>()

        override fun canShow(domain: BannerDomain): Boolean {
            if (domain !is BannerDomain.Storage) return false

            // The limit applies to each compartment on its own; item counts are not added across
            // compartments.
            return domain.compartments.any { it.items.size >= storageConstantProvider.compartmentLimit }
        }
    }

    class StorageChangeExpirationDateRule: BannerRule() {
        override fun canShow(domain: BannerDomain): Boolean {
            if (domain !is BannerDomain.Storage) return false

            var itemsWithoutExpirationDate = 0
            val threshold = 1

            // Counts across every compartment, so 3 items with an Unknown expiration in one
            // compartment plus 2 in another reach the limit of 5.
            domain.compartments.forEach { compartmentDetails ->
                compartmentDetails.items.forEach { itemRepresentation ->
                    val locationInfo = itemRepresentation.locationInfo.firstOrNull { it.compartmentType == compartmentDetails.compartmentType }
                    val expiration = locationInfo?.getRemainingExpiration(threshold) ?: StorageItemExpiration.Unknown

                    if (expiration == StorageItemExpiration.Unknown) {
                        itemsWithoutExpirationDate++
                    }
                }
            }

            return itemsWithoutExpirationDate >= MIN_STORAGE_VIEWS_FOR_CHANGE_EXPIRATION_DATE
        }

        private companion object {
            const val MIN_STORAGE_VIEWS_FOR_CHANGE_EXPIRATION_DATE = 5
        }
    }

    class ChangeRemovalPeriodRule: BannerRule() {
        override fun canShow(domain: BannerDomain): Boolean {
            if (domain !is BannerDomain.Storage) return false

            domain.compartments.forEach { compartmentDetails ->
                val compartmentRemovalPeriod = domain.compartmentSettings.firstOrNull { it.type == compartmentDetails.compartmentType }?.removalTime?.code ?: Int.MIN_VALUE
                // An expired item is close to being removed automatically when the days since expiry come within 2 of the removal period
                val needsChange = compartmentDetails.items.any { itemRepresentation ->
                    val locationInfo = itemRepresentation.locationInfo.firstOrNull { it.compartmentType == compartmentDetails.compartmentType }
                    val expiration = locationInfo?.getRemainingExpiration(1) ?: StorageItemExpiration.Unknown
                    // abs makes the day count non-negative whatever its sign. With a code of 7, an
                    // item whose duration is 5 days gives 7 - 5 = 2 and qualifies, while 4 days
                    // gives 3 and does not.
                    expiration is StorageItemExpiration.Expired && compartmentRemovalPeriod - abs(expiration.remainingDuration.days) <= 2
                }

                // Stops at the first compartment that qualifies, so later compartments are not
                // checked.
                if (needsChange) return true
            }

            return false
        }
    }

    class FilterBySmartAvailabilityBannerRule: BannerRule() {
        private val storagePreferences by inject<StoragePreferences>()

        override fun canShow(domain: BannerDomain): Boolean {
            if (domain !is BannerDomain.Storage) return false
            // The storage view counter is read on each call, and the banner appears from the fifth
            // recorded view onward.
            return storagePreferences.getStorageViewedCounter() >= 5
        }
    }
}
