/*
 * Tells a product's kind; subscriptions are the only kind, billed either monthly or yearly.
 */
package com.briratia.hau.food.feature.payment.business.model

sealed class ProductType {
    data class Subscription(val type: SubscriptionType) : ProductType() {
        enum class SubscriptionType {
            Monthly,
            Yearly,
        }
    }
}
