/*
 * Pairs a SKU with a ProductType.Subscription, so the compiler rejects any other product type
 * here. Equality and hashing use both fields, and toString prints both.
 */
package com.briratia.hau.food.feature.payment.business.model

class SubscriptionProduct(val sku: SKU, val type: ProductType.Subscription) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionProduct) return false
        if (sku != other.sku) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        return sku.hashCode() * 31 + type.hashCode()
    }

    override fun toString(): String {
        return "SubscriptionProduct(sku=$sku, type=$type)"
    }
}
