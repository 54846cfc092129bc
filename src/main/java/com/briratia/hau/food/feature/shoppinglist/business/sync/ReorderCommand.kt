/*
 * Applies a reorder delta to a shopping list stored in the local database. The invoke operator
 * loads the list and the item named by the delta, and returns a Failure if either one is missing.
 * Otherwise reorder moves the item and writes a fresh index for every item in the list.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.util.getItemFromDelta
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListWithItems
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions.moveItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReorderCommand(
    private val shoppingListDao: ShoppingListDao
) {

    internal suspend fun getListFromDelta(delta: ShoppingListDelta.Reorder): ShoppingListWithItems? {
        return shoppingListDao.getListWithItems(delta.shoppingListId)
    }

    /**
     * Items are visited in ascending order of their index after moveItem runs. Each item then gets
     * a new index counted from zero, with bought and not-bought items counted separately. For
     * example, the sorted items A (not bought), B (bought) and C (not bought) are stored as 0, 0
     * and 1.
     */
    private suspend fun reorder(items: ShoppingListWithItems, item: ShoppingListItem, newIndex: Int) {
        items.moveItem(item, newIndex)

        var boughtIndex = 0L
        var notBoughtIndex = 0L

        /* Bought and not bought items are numbered separately */
        items.items
            .sortedBy { it.index }
            .forEach {

                // The counter for the item's own group is read before it is increased below, so
                // the first item in each group gets 0.
                val index = if (it.isBought) boughtIndex else notBoughtIndex

                shoppingListDao.updateIndex(
                    it.internalDatabaseName,
                    it.listId,
                    it.productId,
                    it.noteId,
                    it.lastModified,
                    index
                )

                Log.d("Reorder item ${it.internalDatabaseName} - index $index - bought ${it.isBought}")

                if (it.isBought) {
                    boughtIndex++
                } else {
                    notBoughtIndex++
                }
            }
    }

    /**
     * Both lookups run before any write, so a missing list or item leaves the stored indices
     * unchanged. Success is returned only after every index update has finished.
     */
    suspend operator fun invoke(delta: ShoppingListDelta.Reorder): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying change name delta for ${delta.shoppingListId}")

        /* Get items for list */
        val items = getListFromDelta(delta) ?: return@withContext ApplyResult.Failure(
            shoppingListId = delta.shoppingListId,
            errors = listOf(ApplyError.InvalidChange(delta, "List not found."))
        )

        /* Get item to be reordered */
        val item = getItemFromDelta(delta, shoppingListDao) ?: return@withContext ApplyResult.Failure(
            shoppingListId = delta.shoppingListId,
            errors = listOf(ApplyError.InvalidChange(delta, "Item not found."))
        )

        /* Move item to new position */
        Log.i("Change position for ${delta.identifier} to ${delta.position}")
        reorder(items = items, item = item, newIndex = delta.position)

        ApplyResult.Success(delta.shoppingListId)
    }
}
