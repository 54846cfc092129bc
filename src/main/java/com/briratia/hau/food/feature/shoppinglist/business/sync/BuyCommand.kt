/*
 * Applies a Buy delta to the local shopping list on the IO dispatcher and reports the outcome as
 * an ApplyResult. The item is resolved with getItemFromDelta. A missing item or one that is
 * already bought ends in a Failure without touching the DAO. Otherwise the item is marked bought
 * with the current time and the next bought position, and only then handed to
 * addToInventoryUseCase before Success is returned.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.AddToInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.sync.util.getItemFromDelta
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuyCommand(
    private val shoppingListDao: ShoppingListDao,
    private val addToInventoryUseCase: AddToInventoryUseCase
) {

    /**
     * Gives false for null, so it is true only for an existing item whose isBought flag is false.
     */
    private fun ShoppingListItem?.isNotBought() = this != null && !this.isBought

    suspend operator fun invoke(delta: ShoppingListDelta.Buy): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying buy delta for ${delta.identifier}")

        val item = getItemFromDelta(delta, shoppingListDao)
            ?: return@withContext ApplyResult.Failure(
                delta.shoppingListId,
                listOf(
                    ApplyError.InvalidChange(delta, "Product not on list")
                )
            )
        if (item.isNotBought()) {
            // When the DAO returns null, the position falls back to 0L.
            val nextPosition = shoppingListDao.nextBoughtItemIndex(delta.shoppingListId) ?: 0L
            Log.i("Buying ${delta.identifier} - index $nextPosition")
            // The row is addressed by the same four identity fields that the other sync commands
            // use, and is set to bought with the current timestamp.
            shoppingListDao.setBought(
                item.internalDatabaseName,
                item.listId,
                item.productId,
                item.noteId,
                true,
                Date(),
                nextPosition
            )
        }
        else{
            // A repeated Buy for an item that is already bought counts as an invalid change, so
            // neither the row nor the inventory is written twice.
            return@withContext ApplyResult.Failure(
                delta.shoppingListId,
                listOf(
                    ApplyError.InvalidChange(delta, "Product already bought")
                )
            )
        }

        // Reached only after setBought succeeds, so a rejected delta never adds anything to
        // inventory.
        addToInventoryUseCase.invoke(item)

        return@withContext ApplyResult.Success(delta.shoppingListId)
    }
}
