/*
 * Defines the payment analytics events as a sealed set of AnalyticsEvent subclasses, each giving a
 * fixed identifier and a parameter map built when the event is created. Shared protected extension
 * functions turn ad types and subscription periods into fixed report strings. SubscriptionStarted
 * builds its parameters in init, and its companion getEvent works out the trial flag and
 * subscription type from the purchased subscriptions, falling back to the product and the caller's
 * arguments.
 */
package com.briratia.hau.food.feature.payment.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent
import com.briratia.hau.food.core.extensions.round
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.model.ProductPrice
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.business.model.PurchasableProduct
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct
import com.briratia.hau.food.feature.payment.view.PaymentAdType

sealed class PaymentAnalyticsEvent : AnalyticsEvent() {
    /**
     * Maps each ad type to a literal string, so the reported value stays the same even if the
     * Kotlin identifiers change.
     */
    protected fun PaymentAdType.getAnalyticsName() = when (this) {
        PaymentAdType.RedactedStorage -> "RedactedStorage"
        PaymentAdType.ChangeStorageItemExpirationDate -> "ChangeStorageItemExpirationDate"
        PaymentAdType.ChangeStorageLocation -> "ChangeStorageLocation"
        PaymentAdType.SortByExpirationDate -> "SortByExpirationDate"
        PaymentAdType.AddToShoppingList -> "AddToShoppingList"
        PaymentAdType.FilterNotInStock -> "FilterNotInStock"
        PaymentAdType.UserProfile -> "UserProfile"
        PaymentAdType.AddToStorage -> "AddToStorage"
        PaymentAdType.StorageSearch -> "StorageSearch"
    }

    protected fun ProductType.Subscription.SubscriptionType.getAnalyticsName() = when (this) {
        ProductType.Subscription.SubscriptionType.Monthly -> "Monthly"
        ProductType.Subscription.SubscriptionType.Yearly -> "Yearly"
    }

    data class FirstTimeOnPaymentScreen(private val adType: PaymentAdType) : PaymentAnalyticsEvent() {

        override val identifier: String = "firstTimeOnConversionScreen"

        /**
         * This event reports adType.name directly rather than the mapped analytics name used by
         * the other events.
         */
        override val parameters: Map<String, Any> = mapOf("type" to adType.name)
    }

    data class ShowAccountUpgrade(
        private val adType: PaymentAdType,
        private val productType: ProductType.Subscription.SubscriptionType,
    ) : PaymentAnalyticsEvent() {
        override val identifier: String = "showAccountUpgradeForPurchase"

        override val parameters: Map<String, String> = mapOf("source" to adType.getAnalyticsName(), "productType" to productType.getAnalyticsName())
    }

    data class BeginUpgradeToExistingAccount(
        private val adType: PaymentAdType,
        private val productType: ProductType.Subscription.SubscriptionType,
    ) : PaymentAnalyticsEvent() {
        override val identifier: String = "beginAccountUpgradeToExistingForPurchase"

        override val parameters: Map<String, String> = mapOf("source" to adType.getAnalyticsName(), "productType" to productType.getAnalyticsName())
    }

    data class UpgradeCompleteWithNewAccount(
        private val adType: PaymentAdType,
        private val productType: ProductType.Subscription.SubscriptionType,
    ) : PaymentAnalyticsEvent() {
        override val identifier: String = "continuePurchaseAfterUpgradeToNewAccount"

        override val parameters: Map<String, String> = mapOf("source" to adType.getAnalyticsName(), "productType" to productType.getAnalyticsName())
    }

    data class SubscriptionStarted(
        val isFreeTrial: Boolean?,
        val subscriptionType: String?,
        val isInApp: Boolean,
        val productPrice: ProductPrice?
    ) : PaymentAnalyticsEvent() {
        /**
         * Only an explicit true selects the trial identifier; both false and null report
         * "af_subscribe".
         */
        override val identifier: String = if (isFreeTrial == true) "af_start_trial" else "af_subscribe"
        override val parameters: Map<String, String>

        /**
         * Parameters are assigned here because the currency and revenue entries are added only
         * under a condition.
         */
        init {
            parameters = mutableMapOf(
                "subscription_type" to (subscriptionType ?: "unknown"),
                "source" to if (isInApp) "inapp" else "outside",
            ).apply {
                // Without a price, only subscription_type and source are sent. For example,
                // microUnits 4990000 becomes 4.99 and is reported as the string "4.99".
                if (productPrice != null) {
                    put("af_currency", productPrice.currencyCode)
                    // Price is given in micro units; revenue is reported in whole units with two decimals
                    put("af_revenue", (productPrice.microUnits / 1000000.toDouble()).round(2).toString())
                }
            }
        }

        companion object {
            fun getEvent(
                product: PurchasableProduct?,
                subscriptions: List<PurchasedProduct.Subscription>,
                isInApp: Boolean,
                isFreeTrial: Boolean? = null
            ): SubscriptionStarted {
                Log.d("Subscriptions: $subscriptions")
                var isFreeTrial = isFreeTrial
                // The first subscription holding an XtraHngry entitlement counts as active, so
                // list order decides when several match. An empty list gives null.
                val activeSubscription = subscriptions.firstOrNull { subscription ->
                    subscription.entitlements.any { entitlement ->
                        entitlement.type == EntitlementType.XtraHngry
                    }
                }
                // A matching subscription's own trial flag overrides whatever the caller passed
                // in.
                if (activeSubscription != null)
                    isFreeTrial = activeSubscription.isFreeTrial
                // Uses the active subscription's period name first, then the product's
                // subscription type name if the product is a subscription. Otherwise the value is
                // null, which init reports as "unknown".
                val subscriptionType = activeSubscription?.period?.name
                    ?: (product?.type as? ProductType.Subscription?)?.type?.name
                // The price always comes from the product, even when the type and trial flag came
                // from the active subscription.
                return SubscriptionStarted(isFreeTrial, subscriptionType, isInApp, product?.price)
            }
        }
    }
}
