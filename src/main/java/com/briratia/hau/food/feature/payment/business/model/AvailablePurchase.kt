/*
 * Holds the SKU of one active purchase; subscriptions are the only kind.
 */
package com.briratia.hau.food.feature.payment.business.model

/**
 * A purchase the Play Store currently reports as active.
 */
sealed class AvailablePurchase {
    abstract val sku: SKU

    data class Subscription(override val sku: SKU) : AvailablePurchase()
}
