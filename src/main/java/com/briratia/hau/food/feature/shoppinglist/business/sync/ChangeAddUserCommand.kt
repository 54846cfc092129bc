/*
 * Applies a ChangeAddUser delta on the IO dispatcher, replacing the user recorded as having added
 * a shopping list item. The item is resolved with getItemFromDelta. A missing item, or a delta
 * that carries the item's current addUserId, ends in a Failure. Otherwise the new user id is
 * written through the DAO, keyed by the item's identity fields, and Success is returned.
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

class ChangeAddUserCommand(
    private val shoppingListDao: ShoppingListDao
) {


    /**
     * Only a differing id counts. For example, item addUserId 7 with delta userId 7 gives false.
     */
    private fun isChangeValid(item: ShoppingListItem, delta: ShoppingListDelta.ChangeAddUser): Boolean{
        return item.addUserId != delta.userId
    }

    suspend operator fun invoke(delta: ShoppingListDelta.ChangeAddUser): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying change add user delta for ${delta.identifier}")

        val item = getItemFromDelta(delta, shoppingListDao)
            ?: return@withContext ApplyResult.Failure(
                delta.shoppingListId,
                listOf(
                    ApplyError.InvalidChange(delta, "Product not on list")
                )
            )
        // An unchanged add user is treated as a Failure here, whereas ChangeBoughtUserCommand
        // returns Success for the same situation.
        if (!isChangeValid(item, delta)) {
            return@withContext ApplyResult.Failure(
                delta.shoppingListId,
                listOf(
                    ApplyError.InvalidChange(delta, "Add user didn't change")
                )
            )
        }
        Log.i("Change add user for ${item.id} to ${delta.userId}")
        // The update is keyed by listId, productId, internalDatabaseName and noteId taken from the
        // stored item, not from the delta.
        shoppingListDao.setAddUserId(delta.userId, item.listId, item.productId, item.internalDatabaseName, item.noteId)
        return@withContext ApplyResult.Success(delta.shoppingListId)
    }
}
