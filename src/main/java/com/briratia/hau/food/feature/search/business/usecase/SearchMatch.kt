/*
 * Pairs a found product with the synonym and search text that matched it, plus optional analytics
 * data.
 */
package com.briratia.hau.food.feature.search.business.usecase

import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.search.business.analytics.AnalyticsSearchResult
import com.briratia.hau.food.feature.synonym.repository.database.Synonym

data class SearchMatch(
    val product: MergedProduct,
    val synonym: Synonym?,
    val searchString: String,
    val analyticsSearchResult: AnalyticsSearchResult? = null,
) {
    /**
     * The synonym's name when one matched, otherwise the product name.
     */
    val name: String
        get() = synonym?.name ?: product.name
}
