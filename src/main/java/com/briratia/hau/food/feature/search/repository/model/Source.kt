/*
 * Lists where a search result came from; SearchResultReason maps each value to an analytics label.
 */
package com.briratia.hau.food.feature.search.repository.model

enum class Source {
    ENTIRE_QUERY,
    PARTIAL_QUERY,
    MOST_BOUGHT_PRODUCT_WITH_LAST_NOTE,
    LAST_NOTE,
    CUSTOM_PRODUCT,
    CUSTOM_PRODUCT_WITH_NOTE,
    CUSTOM_PRODUCT_WITH_QUANTITY,
    RECOMMENDATION
}
