/*
 * Applies a ChangeBoughtUser delta on the IO dispatcher, replacing the user recorded as having
 * bought an item. After getItemFromDelta resolves the item, a missing item yields a Failure. A
 * delta that matches the current boughtUserId is logged and accepted as Success without a write.
 * Any other value is stored through setBoughtUserId.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.extensions.id
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.util.getItemFromDelta
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeBoughtUserCommand(
    private val shoppingListDao: ShoppingListDao
) {


    /**
     * True only when the delta's userId differs from the stored boughtUserId.
     */
    private fun isChangeValid(item: ShoppingListItem, delta: ShoppingListDelta.ChangeBoughtUser): Boolean{
        return item.boughtUserId != delta.userId
    }

    suspend operator fun invoke(delta: ShoppingListDelta.ChangeBoughtUser): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying change bought user delta for ${delta.identifier}")

        val item = getItemFromDelta(delta, shoppingListDao)
            ?: return@withContext ApplyResult.Failure(
                delta.shoppingListId,
                listOf(
                    ApplyError.InvalidChange(delta, "Product not on list")
                )
            )
        // An unchanged bought user is a no-op, so repeating this delta still reports Success.
        if (!isChangeValid(item, delta)) {
            Log.i("Bought user didn't change")
            return@withContext ApplyResult.Success(delta.shoppingListId)
        }
        Log.i("Change bought user for ${item.id} to ${delta.userId}")
        // The row is identified by the stored item's list, product, database name and note fields.
        shoppingListDao.setBoughtUserId(delta.userId, item.listId, item.productId, item.internalDatabaseName, item.noteId)
        return@withContext ApplyResult.Success(delta.shoppingListId)
    }
}
