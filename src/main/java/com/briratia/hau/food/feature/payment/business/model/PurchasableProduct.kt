/*
 * Builds a purchasable offer from billing library SkuDetails through the `of` factory, since the
 * constructor is private. `of` copies the SKU, price micros, currency code and formatted price,
 * then assigns skuDetailsJson right after construction. Equality, hashing and toString use only
 * sku, type and price, so the raw JSON never affects comparisons.
 */
package com.briratia.hau.food.feature.payment.business.model

import com.android.billingclient.api.SkuDetails

class PurchasableProduct private constructor(val sku: SKU, val type: ProductType, val price: ProductPrice) {

    /**
     * Assigned only by `of`; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var skuDetailsJson: String

    companion object {
        fun of(skuDetails: SkuDetails, type: ProductType): PurchasableProduct {
            return PurchasableProduct(
                sku = SKU(skuDetails.sku),
                type = type,
                price = ProductPrice(
                    microUnits = skuDetails.priceAmountMicros,
                    currencyCode = skuDetails.priceCurrencyCode,
                    formattedPrice = skuDetails.price,
                ),
            ).also {
                it.skuDetailsJson = skuDetails.originalJson
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasableProduct) return false
        if (sku != other.sku) return false
        if (type != other.type) return false
        if (price != other.price) return false
        return true
    }

    override fun hashCode(): Int {
        return (sku.hashCode() * 31 + type.hashCode()) * 31 + price.hashCode()
    }

    override fun toString(): String {
        return "PurchasableProduct(sku=$sku, type=$type, price=$price)"
    }
}
