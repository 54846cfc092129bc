/*
 * Defines the analytics events that the storage feature reports, as one sealed hierarchy based on
 * AnalyticsEvent. Each subclass fixes the event name in identifier and builds its parameters map
 * once, when it is constructed, from its private constructor values. Parameterless events are
 * plain objects that override only identifier. Events about a single product share the protected
 * helper getAnalyticsParameter, which picks the key and value from the kind of ProductIdentifier.
 * NavigateToStorageModule is the exception: its caller assembles the map, and the companion
 * functions supply the per-compartment key names.
 */
package com.briratia.hau.food.feature.storage.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.feature.freshmag.FreshMagDesign
import com.briratia.hau.food.feature.freshmag.FreshMagDomain
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentAutoRemoval
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageNoExpirationAutoRemoval
import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder
import org.threeten.bp.OffsetDateTime

/**
 * Every subclass is declared inside this sealed class, so a Kotlin `when` over
 * StorageAnalyticsEvent can be exhaustive without an else branch.
 */
sealed class StorageAnalyticsEvent : AnalyticsEvent() {

    /**
     * duration is reported exactly as passed, as a decimal string; this class does not fix or
     * convert its unit.
     */
    data class ImpressionFreshMag(private val duration: Long, private val domain: FreshMagDomain) :
        StorageAnalyticsEvent() {
        override val identifier: String = "impressionFreshMag"
        /**
         * The map is built in the property initializer, so it reflects the constructor values once
         * and never changes afterwards.
         */
        override val parameters: Map<String, String> = mapOf(
            "domain" to domain.value,
            "duration" to duration.toString()
        )
    }

    data class ShowFreshMag(private val design: FreshMagDesign, private val domain: FreshMagDomain) :
        StorageAnalyticsEvent() {
        override val identifier: String = "showFreshMag"
        override val parameters: Map<String, String> = mapOf(
            "domain" to domain.value,
            "design" to design.value
        )
    }

    object StorageSetupNotificationReceived : StorageAnalyticsEvent() {
        override val identifier: String = "storageSetupNotificationReceived"
    }

    object StorageSetupNotificationOpened : StorageAnalyticsEvent() {
        override val identifier: String = "storageSetupNotificationOpened"
    }

    object SkipProfileCreation : StorageAnalyticsEvent() {
        override val identifier: String = "skipProfileCreation"
    }

    /**
     * The reported name is the identifier string, not the class name, so renaming this object
     * leaves "zeroDegreeDontKnow" unchanged.
     */
    object ZeroDegreeUnknown : StorageAnalyticsEvent() {
        override val identifier: String = "zeroDegreeDontKnow"
    }

    data class ChangeCompartmentAutoRemoval(
        private val compartment: StorageCompartmentType,
        private val oldSetting: StorageCompartmentAutoRemoval,
        private val newSetting: StorageCompartmentAutoRemoval
    ) : StorageAnalyticsEvent() {
        override val identifier: String = "changeStorageAutoRemovalOption"
        /**
         * Settings are reported by their code, converted with toString, and the compartment by its
         * id, so renaming enum constants does not change the sent values.
         */
        override val parameters: Map<String, String> = mapOf(
            "compartment" to compartment.id,
            "oldSetting" to oldSetting.code.toString(),
            "newSetting" to newSetting.code.toString()
        )
    }

    data class ChangeNoExpirationAutoRemoval(
        private val oldSetting: StorageNoExpirationAutoRemoval,
        private val newSetting: StorageNoExpirationAutoRemoval
    ) : StorageAnalyticsEvent() {
        override val identifier: String = "changeNoExpirationConfiguration"
        override val parameters: Map<String, Int> = mapOf(
            "oldSetting" to oldSetting.code,
            "newSetting" to newSetting.code
        )
    }

    /**
     * The params map becomes parameters unchanged; the caller chooses the keys, for example from
     * the companion functions below.
     */
    data class NavigateToStorageModule(private val params: Map<String, String>) : StorageAnalyticsEvent() {
        override val identifier: String = "storageOpened"

        companion object {
            /**
             * Pantry and SupplyCloset both map to the drystock key, so their counts land under one
             * key. The `when` has no else, so adding a StorageCompartmentType will not compile
             * until both functions handle it.
             */
            fun getWithExpirationParam(compartment: StorageCompartmentType): String = when (compartment) {
                StorageCompartmentType.Pantry, StorageCompartmentType.SupplyCloset -> "products_drystock_with_expiration"
                StorageCompartmentType.Fridge -> "products_fridge_with_expiration"
                StorageCompartmentType.Freezer -> "products_freezer_with_expiration"
                StorageCompartmentType.ZeroDegree -> "products_zero_degree_with_expiration"
                StorageCompartmentType.Default -> "products_other_with_expiration"
            }

            /**
             * Mirrors getWithExpirationParam with "without" in each key, including the shared
             * drystock key for Pantry and SupplyCloset.
             */
            fun getWithoutExpirationParam(compartment: StorageCompartmentType): String = when (compartment) {
                StorageCompartmentType.Pantry, StorageCompartmentType.SupplyCloset -> "products_drystock_without_expiration"
                StorageCompartmentType.Fridge -> "products_fridge_without_expiration"
                StorageCompartmentType.Freezer -> "products_freezer_without_expiration"
                StorageCompartmentType.ZeroDegree -> "products_zero_degree_without_expiration"
                StorageCompartmentType.Default -> "products_other_without_expiration"
            }
        }

        override val parameters: Map<String, String> = params
    }

    data class ShowStorageIntro(private val source: StorageIntroSource) : StorageAnalyticsEvent() {
        override val identifier: String = "showStorageIntro"
        override val parameters: Map<String, String> = mapOf(
            "source" to source.analyticsParameterValue
        )

        /**
         * The reported value differs from the constant name; for example, OptionsMenu sends
         * "moreOptions" under the key "source".
         */
        enum class StorageIntroSource(val analyticsParameterValue: String) {
            OptionsMenu("moreOptions"),
            Settings("settings"),
            HintCard("hintCard")
        }
    }

    /**
     * percentageSeen is sent as given, with no clamping here, so its range is whatever the caller
     * passes.
     */
    data class SkipStorageIntro(private val percentageSeen: Int) : StorageAnalyticsEvent() {
        override val identifier: String = "skipStorageIntro"
        override val parameters: Map<String, String> = mapOf(
            "percentage" to percentageSeen.toString()
        )
    }

    data class FirstTimeInStorage(private val setupType: StorageSetupType) : StorageAnalyticsEvent() {
        override val identifier: String = "firstTimeInStorage"
        override val parameters: Map<String, String> = mapOf(
            "profile_creation" to setupType.analyticsParameterValue
        )

        /**
         * For example, SetUpBySkip is reported as "profile_creation" to "skipped".
         */
        enum class StorageSetupType(val analyticsParameterValue: String) {
            SetUpByUser("by_user"),
            SetUpBySkip("skipped"),
            SetUpByOthers("by_others")
        }
    }

    object StorageSetupLeave : StorageAnalyticsEvent() {
        override val identifier: String = "storageSetupLeave"
    }

    object StorageSetupFinished : StorageAnalyticsEvent() {
        override val identifier: String = "storageSetupFinished"
    }

    data class ChangeStorageLocation(
        private val productId: ProductIdentifier,
        private val oldLocation: StorageCompartmentType,
        private val newLocation: StorageCompartmentType
    ) : StorageAnalyticsEvent() {
        override val identifier: String = "changeStorageItemCompartment"
        /**
         * The first entry comes from getAnalyticsParameter, so its key is "productName" or
         * "productId" depending on the identifier kind. The compartment ids follow it.
         */
        override val parameters: Map<String, String> = mapOf(
            productId.getAnalyticsParameter(),
            "oldCompartment" to oldLocation.id,
            "newCompartment" to newLocation.id
        )
    }

    data class ChangeHasExpiration(private val productId: ProductIdentifier, private val hasExpiration: Boolean) :
        StorageAnalyticsEvent() {
        override val identifier: String = "changeStorageItemHasExpiration"
        override val parameters: Map<String, String> = mapOf(
            productId.getAnalyticsParameter(),
            "hasExpiration" to hasExpiration.toString()
        )
    }

    data class ChangeExpirationDate(
        private val productId: ProductIdentifier,
        private val addedDate: OffsetDateTime,
        private val expirationDate: OffsetDateTime?
    ) : StorageAnalyticsEvent() {
        override val identifier: String = "changeStorageItemExpiration"
        /**
         * OffsetDateTime.toString gives ISO-8601 text. A null expirationDate becomes the literal
         * string "null" through Kotlin's nullable toString, so "no expiration" is still sent as a
         * value.
         */
        override val parameters: Map<String, String> = mapOf(
            productId.getAnalyticsParameter(),
            "addedDate" to addedDate.toString(),
            "expirationDate" to expirationDate.toString()
        )
    }

    data class DeleteItemOnOverview(private val productId: ProductIdentifier) : StorageAnalyticsEvent() {
        override val identifier: String = "deleteStorageItemFromList"
        override val parameters: Map<String, String> = mapOf(
            productId.getAnalyticsParameter()
        )
    }

    data class DeleteItemOnDetailsScreen(private val productId: ProductIdentifier) : StorageAnalyticsEvent() {
        override val identifier: String = "deleteStorageItemFromDetail"
        override val parameters: Map<String, String> = mapOf(
            productId.getAnalyticsParameter()
        )
    }

    data class ChangeStorageSorting(private val sortOrder: StorageSortOrder) : StorageAnalyticsEvent() {
        override val identifier: String = "changeStorageSorting"
        /**
         * The value is StorageSortOrder's toString, so changing that type's string form changes
         * what is reported.
         */
        override val parameters: Map<String, String> = mapOf("sorting" to sortOrder.toString())
    }

    /**
     * Protected, so only subclasses can use it. Custom identifiers yield "productName" to the
     * name; Managed identifiers yield "productId" to the result of sanitizedToString. Because the
     * keys differ, each event map carries exactly one of the two.
     */
    protected fun ProductIdentifier.getAnalyticsParameter(): Pair<String, String> {
        return when (this) {
            is ProductIdentifier.Custom -> "productName" to name
            is ProductIdentifier.Managed -> "productId" to productId.sanitizedToString()
        }
    }

    data class OpenStorageProductDetail(
        private val productIdentifier: ProductIdentifier,
        private val hasExpiration: Boolean
    ) :
        StorageAnalyticsEvent() {
        override val identifier: String = "open_storage_product_detail"
        /**
         * The shared helper is not used here: both identifier kinds go under the key "name", and a
         * Managed id is converted with plain toString. hasExpiration is passed through
         * toNumericalString, not Boolean.toString.
         */
        override val parameters: Map<String, String> = mapOf(
            "name" to when (productIdentifier) {
                is ProductIdentifier.Custom -> productIdentifier.name
                is ProductIdentifier.Managed -> productIdentifier.productId.toString()
            },
            "with_expiration" to hasExpiration.toNumericalString()
        )
    }
}
