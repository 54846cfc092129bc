/*
 * Holds a price as micro-units, a currency code and store-formatted text.
 */
package com.briratia.hau.food.feature.payment.business.model

data class ProductPrice(
    val microUnits: Long,
    val currencyCode: String,
    internal val formattedPrice: String,
) {
    companion object
}
