/*
 * Records why a search result was shown and turns it into an analytics label. The label is a name
 * chosen by source, followed by the product search filter's string form when a filter is set.
 */
package com.briratia.hau.food.feature.search.repository.model

import com.briratia.hau.food.feature.products.repository.ProductSearchFilter

data class SearchResultReason(
    val source: Source?,
    var productSearchFilter: ProductSearchFilter? = null
) {
    fun toAnalyticsDescription(): String {
        var description = when (source) {
            null, Source.ENTIRE_QUERY, Source.PARTIAL_QUERY -> "product"
            Source.CUSTOM_PRODUCT -> "customProduct"
            Source.CUSTOM_PRODUCT_WITH_NOTE -> "customProductWithNote"
            Source.CUSTOM_PRODUCT_WITH_QUANTITY -> "customProductWithQuantity"
            Source.MOST_BOUGHT_PRODUCT_WITH_LAST_NOTE -> {
                // Clears the stored filter, so neither this label nor any later one carries a
                // filter suffix.
                productSearchFilter = null; "mostBoughtProductWithLastNote"
            }
            Source.LAST_NOTE -> "lastNote"
            Source.RECOMMENDATION -> "recommendation"
        }
        if (productSearchFilter != null) {
            description += productSearchFilter
        }
        return description
    }
}
