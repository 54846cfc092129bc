/*
 * Maps a merged product onto an analytics search result, turning its quantity into text and
 * carrying its search result reason over unchanged.
 */
package com.briratia.hau.food.feature.search.business.analytics

import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct

fun MergedProduct.toAnalyticsSearchResult(): AnalyticsSearchResult {
    return AnalyticsSearchResult(
        productName = name,
        productNote = note,
        productQuantity = quantity.toString(),
        productUnit = unit,
        searchResultReason = searchResultReason
    )
}
