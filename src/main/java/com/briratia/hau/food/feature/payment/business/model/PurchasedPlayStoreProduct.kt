/*
 * Pairs a SKU with its purchase token. The hand-written equals and hashCode both use the two
 * fields, so instances with the same SKU and token are equal and hash alike.
 */
package com.briratia.hau.food.feature.payment.business.model

class PurchasedPlayStoreProduct(val sku: SKU, val token: PurchaseToken) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasedPlayStoreProduct) return false
        if (sku != other.sku) return false
        if (token != other.token) return false
        return true
    }

    override fun hashCode(): Int {
        return sku.hashCode() * 31 + token.hashCode()
    }

    override fun toString(): String {
        return "PurchasedPlayStoreProduct(sku=$sku, token=$token)"
    }
}
