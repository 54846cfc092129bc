/*
 * Converts payment API models into domain models. A subscription's string fields become domain
 * enums and its timestamps become dates. Its single feature becomes a one-item list of granted
 * entitlements.
 */
package com.briratia.hau.food.feature.payment.business.webapi

import com.briratia.hau.food.core.extensions.dateFromTimestamp
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.entitlement.Entitlement
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct
import com.briratia.hau.food.feature.payment.business.model.SKU

/**
 * Returns null only when the period is neither "MONTHLY" nor "YEARLY", and logs the whole
 * subscription when it does. Unrecognised state or platform strings never fail: they fall back to
 * Active and Android.
 */
internal fun ApiSubscription.toDomain(): PurchasedProduct.Subscription? {
    val period =
        when (period) {
            "MONTHLY" -> PurchasedProduct.Subscription.SubscriptionPeriod.Monthly
            "YEARLY" -> PurchasedProduct.Subscription.SubscriptionPeriod.Yearly
            else -> null
        }

    if (period == null) {
        Log.w("Subscription is missing period. $this")
        return null
    }

    // For example, platform "HARDCODED_IOS" and "IOS" both yield Ios while "WEB" yields Android,
    // and any state outside the four listed strings yields Active.
    return PurchasedProduct.Subscription(
        startDate = dateFromTimestamp(startDate),
        endDate = dateFromTimestamp(endDate),
        resumeDate = resumeDate?.let { dateFromTimestamp(it) },
        state =
            when (state) {
                "FreeTrialActive" -> PurchasedProduct.Subscription.SubscriptionState.FreeTrialActive
                "Cancelled" -> PurchasedProduct.Subscription.SubscriptionState.Cancelled
                "FreeTrialCancelled" -> PurchasedProduct.Subscription.SubscriptionState.FreeTrialCancelled
                "Paused" -> PurchasedProduct.Subscription.SubscriptionState.Paused
                else -> PurchasedProduct.Subscription.SubscriptionState.Active
            },
        entitlements = listOf(featureType.toGrantedEntitlement()),
        sku = SKU(sku),
        platformType =
            when (platformType) {
                "HARDCODED_IOS" -> PurchasedProduct.PlatformType.Ios
                "IOS" -> PurchasedProduct.PlatformType.Ios
                else -> PurchasedProduct.PlatformType.Android
            },
        period = period,
    )
}

/**
 * The when has no else branch, so a new ApiFeature case without a mapping stops compilation.
 */
internal fun ApiFeature.toGrantedEntitlement(): Entitlement.Granted =
    when (this) {
        ApiFeature.XtraHngry -> Entitlement.Granted(EntitlementType.XtraHngry)
    }
