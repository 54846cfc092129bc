/*
 * Outcome of checking for expired items: deltas for the items to remove, nothing found, or the
 * check skipped.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta

sealed class RemoveExpiredItemsResult : SyncServiceResult() {
    data class ItemsToRemove(val deltas: List<ShoppingListDelta>) : RemoveExpiredItemsResult()
    object NoExpiredItems : RemoveExpiredItemsResult()
    object Skipped : RemoveExpiredItemsResult()
}
