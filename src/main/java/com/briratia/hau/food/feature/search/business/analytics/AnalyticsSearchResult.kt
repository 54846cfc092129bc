/*
 * Carries one product search result for analytics; toString renders it as a pipe-separated line of
 * name, note, quantity, unit symbol and reason.
 */
package com.briratia.hau.food.feature.search.business.analytics

import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason

data class AnalyticsSearchResult(
    private val productName: String,
    private val productNote: String,
    private val productQuantity: String,
    private val productUnit: QuantityUnit,
    val searchResultReason: SearchResultReason?
) {

    override fun toString(): String {
        // A null reason appears as the literal text null.
        return "$productName|$productNote|$productQuantity|${productUnit.symbol}|${searchResultReason?.toAnalyticsDescription()}"
    }
}
