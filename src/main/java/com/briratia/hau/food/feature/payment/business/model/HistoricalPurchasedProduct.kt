/*
 * Holds the SKU of one purchase from the history; subscriptions are the only kind.
 */
package com.briratia.hau.food.feature.payment.business.model

/**
 * A purchase from the Play Store purchase history, active or not.
 */
sealed class HistoricalPurchasedProduct {
    abstract val sku: SKU

    data class Subscription(override val sku: SKU) : HistoricalPurchasedProduct()
}
