/*
 * Carries a sort outcome: either items grouped under category UUIDs or one flat ordered list, so
 * callers must handle both cases.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import java.util.UUID

sealed class ShoppingListSortResult {
    data class GroupedByCategory(val itemsByCategory: Map<UUID, List<ShoppingListViewItem>>) :
        ShoppingListSortResult()

    data class Plain(val sortedItems: List<ShoppingListViewItem>) : ShoppingListSortResult()
}
