/*
 * Groups a shopping list's products under one store tag with a count of active items. It sorts
 * only by the order of its tag.
 */
package com.briratia.hau.food.feature.tags.model

import com.briratia.hau.food.feature.products.ProductIdentifier

import java.util.UUID

data class StoreTagFilter(
    val shoppingListId: UUID,
    val storeTag: StoreTagDetails,
    val products: List<ProductIdentifier>,
    val activeItemCount: Int
) : Comparable<StoreTagFilter> {
    override fun compareTo(other: StoreTagFilter): Int {
        // Filters with equal tags compare as 0 even when their lists, products or counts differ.
        return storeTag.compareTo(other.storeTag)
    }
}
