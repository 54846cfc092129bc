/*
 * Converts purchased subscriptions and their entitlements between the domain model and persistence
 * rows. Going to storage, each domain enum is mapped to its Db counterpart and stored as that
 * counterpart's integer code. Coming back, codes are decoded through the Db types' fromCode
 * lookups: subscriptions that fail the checks yield null, unknown entitlement types are dropped,
 * and unknown state or platform codes fall back to defaults.
 */
package com.briratia.hau.food.feature.payment.business.model

import com.briratia.hau.food.feature.payment.business.entitlement.Entitlement
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.toEntitlement
import com.briratia.hau.food.feature.payment.business.persistence.DbEntitlement
import com.briratia.hau.food.feature.payment.business.persistence.DbEntitlementType
import com.briratia.hau.food.feature.payment.business.persistence.DbPurchasedProduct
import com.briratia.hau.food.feature.payment.business.persistence.DbPurchasedProductEntitlement
import com.briratia.hau.food.feature.payment.business.persistence.DbPurchasedSubscription
import java.util.UUID

//region Domain to Persistence
fun PurchasedProduct.Subscription.toDb(): DbPurchasedSubscription {
    // The SKU is captured once so the product row and every entitlement row share the same value,
    // which is what links the entitlements to their subscription.
    val skuCode = this.sku
    return DbPurchasedSubscription(
        subscription = DbPurchasedProduct(
            sku = skuCode.value,
            subscriptionState = state.toDb().code,
            productType = DbPurchasedProduct.DbProductType.Subscription.code,
            period = period.toDb().code,
            subscriptionStartDate = startDate,
            subscriptionEndDate = endDate,
            subscriptionResumeDate = resumeDate,
            platformType = platformType.toDb().code,
        ),
        entitlements = this.entitlements.map { it.toDbPurchasedProductEntitlement(skuCode) }
    )
}

/**
 * A fresh random UUID is drawn on each call, so converting the same subscription twice gives
 * entitlement rows with different ids.
 */
private fun Entitlement.toDbPurchasedProductEntitlement(skuCode: SKU) = DbPurchasedProductEntitlement(
    id = UUID.randomUUID(),
    productSku = skuCode.value,
    type = this.type.toDb().code,
    isGranted = this.isGranted
)

/**
 * This when has no else, so adding a domain platform will not compile until a Db counterpart is
 * mapped here.
 */
private fun PurchasedProduct.PlatformType.toDb() = when (this) {
    PurchasedProduct.PlatformType.Android -> DbPurchasedProduct.DbPlatformType.Android
    PurchasedProduct.PlatformType.Ios -> DbPurchasedProduct.DbPlatformType.Ios
}

private fun EntitlementType.toDb() = when (this) {
    EntitlementType.XtraHngry -> DbEntitlementType.XtraHngry
}

private fun PurchasedProduct.Subscription.SubscriptionState.toDb() = when (this) {
    PurchasedProduct.Subscription.SubscriptionState.FreeTrialActive -> DbPurchasedProduct.DbSubscriptionState.FreeTrialActive
    PurchasedProduct.Subscription.SubscriptionState.FreeTrialCancelled -> DbPurchasedProduct.DbSubscriptionState.FreeTrialCancelled
    PurchasedProduct.Subscription.SubscriptionState.Active -> DbPurchasedProduct.DbSubscriptionState.Active
    PurchasedProduct.Subscription.SubscriptionState.Cancelled -> DbPurchasedProduct.DbSubscriptionState.Cancelled
    PurchasedProduct.Subscription.SubscriptionState.Paused -> DbPurchasedProduct.DbSubscriptionState.Paused
}

private fun PurchasedProduct.Subscription.SubscriptionPeriod.toDb() = when (this) {
    PurchasedProduct.Subscription.SubscriptionPeriod.Monthly -> DbPurchasedProduct.DbSubscriptionPeriod.Monthly
    PurchasedProduct.Subscription.SubscriptionPeriod.Yearly -> DbPurchasedProduct.DbSubscriptionPeriod.Yearly
}

/**
 * Public counterpart for standalone entitlements, storing only the type code and grant flag, with
 * no id or SKU unlike the per-subscription rows.
 */
fun Entitlement.toDb() = DbEntitlement(type.toDb().code, isGranted)

//endregion

//region Persistence to Domain
fun DbPurchasedSubscription.toDomain(): PurchasedProduct.Subscription? {
    // A subscription product missing any critical information is discarded entirely.
    val period = subscription.period.toDomainPeriod()
    // Period is decoded before the check so an unrecognised period code also discards the row; a
    // null state discards it too, whereas a non-null but unknown state code survives and becomes
    // Active.
    return if (
        subscription.productType != DbPurchasedProduct.DbProductType.Subscription.code
        || subscription.subscriptionStartDate == null
        || subscription.subscriptionEndDate == null
        || subscription.subscriptionState == null
        || period == null
    ) {
        null
    } else {
        // Entitlements whose type code is not recognised are dropped by mapNotNull, leaving the
        // subscription itself intact.
        PurchasedProduct.Subscription(
            sku = SKU(subscription.sku),
            startDate = subscription.subscriptionStartDate,
            endDate = subscription.subscriptionEndDate,
            resumeDate = subscription.subscriptionResumeDate,
            state = subscription.subscriptionState.toDomain(),
            platformType = subscription.platformType.toDomainPlatformType(),
            period = period,
            entitlements = this.entitlements.mapNotNull { it.toDomain() }
        )
    }
}

private fun DbPurchasedProductEntitlement.toDomain(): Entitlement? {
    return when (DbEntitlementType.fromCode(type)) {
        DbEntitlementType.XtraHngry -> EntitlementType.XtraHngry.toEntitlement(isGranted)
        else -> null
    }
}

fun DbEntitlement.toDomain(): Entitlement? {
    return when (DbEntitlementType.fromCode(type)) {
        DbEntitlementType.XtraHngry -> EntitlementType.XtraHngry.toEntitlement(isGranted)
        else -> null
    }
}

/**
 * Only an Ios code maps to Ios; any other value, including an unrecognised code, is read as
 * Android.
 */
private fun Int.toDomainPlatformType(): PurchasedProduct.PlatformType {
    return when (DbPurchasedProduct.DbPlatformType.fromCode(this)) {
        DbPurchasedProduct.DbPlatformType.Ios -> PurchasedProduct.PlatformType.Ios
        else -> PurchasedProduct.PlatformType.Android
    }
}

private fun Int.toDomain(): PurchasedProduct.Subscription.SubscriptionState {
    return when (DbPurchasedProduct.DbSubscriptionState.fromCode(this)) {
        DbPurchasedProduct.DbSubscriptionState.FreeTrialActive -> PurchasedProduct.Subscription.SubscriptionState.FreeTrialActive
        DbPurchasedProduct.DbSubscriptionState.FreeTrialCancelled -> PurchasedProduct.Subscription.SubscriptionState.FreeTrialCancelled
        DbPurchasedProduct.DbSubscriptionState.Active -> PurchasedProduct.Subscription.SubscriptionState.Active
        DbPurchasedProduct.DbSubscriptionState.Cancelled -> PurchasedProduct.Subscription.SubscriptionState.Cancelled
        DbPurchasedProduct.DbSubscriptionState.Paused -> PurchasedProduct.Subscription.SubscriptionState.Paused
        // Unknown state codes fall back to Active.
        null -> PurchasedProduct.Subscription.SubscriptionState.Active
    }
}

private fun Int.toDomainPeriod(): PurchasedProduct.Subscription.SubscriptionPeriod? {
    return when (DbPurchasedProduct.DbSubscriptionPeriod.fromCode(this)) {
        DbPurchasedProduct.DbSubscriptionPeriod.Monthly -> PurchasedProduct.Subscription.SubscriptionPeriod.Monthly
        DbPurchasedProduct.DbSubscriptionPeriod.Yearly -> PurchasedProduct.Subscription.SubscriptionPeriod.Yearly
        null -> null
    }
}
//endregion
