/*
 * Finds the inventory item matching a shopping list item on the same list and removes it. The
 * shouldRemoveFromStatistics flag is passed through to the repository.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.inventory.repository.extensions.getItem
import com.briratia.hau.food.feature.inventory.repository.extensions.logId
import com.briratia.hau.food.feature.shoppinglist.business.extensions.logId
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveFromInventoryUseCase(private val inventoryRepository: InventoryRepository) {

    /**
     * shouldRemoveFromStatistics defaults to false. A null result means no matching inventory item
     * was found, so nothing was removed or logged past the first line.
     */
    suspend operator fun invoke(item: ShoppingListItem, shouldRemoveFromStatistics: Boolean = false): Unit? {
        return withContext(Dispatchers.IO) {
            Log.i("Remove item from inventory: ${item.logId}")

            // The early return from withContext makes the whole call yield null when there is no
            // match.
            val inventoryItem = inventoryRepository.getItem(
                item,
                item.listId
            ) ?: return@withContext null

            Log.i("Remove inventory item ${inventoryItem.logId}")

            // This call's result becomes the value the use case returns when a match was found.
            inventoryRepository.removeItem(inventoryItem, shouldRemoveFromStatistics)
        }
    }
}
