/*
 * Applies one Remove delta to the local database on the IO dispatcher. getItemFromDelta looks up
 * the stored item the delta names. If it is found, that item is deleted and a Success for the
 * delta's list is returned. Otherwise nothing changes, and a Failure carries a single
 * InvalidChange error holding the delta.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.util.getItemFromDelta
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveCommand(private val shoppingListDao: ShoppingListDao) {

    suspend operator fun invoke(remove: ShoppingListDelta.Remove): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying remove delta for ${remove.identifier}")

        val itemToRemove = getItemFromDelta(remove, shoppingListDao)
        // A missing item is returned as a Failure rather than thrown, so the caller still gets a
        // result for the list.
        if (itemToRemove != null) {
            Log.i("Removing ${remove.identifier}")
            shoppingListDao.remove(itemToRemove)
            ApplyResult.Success(remove.shoppingListId)
        } else {
            ApplyResult.Failure(
                remove.shoppingListId,
                errors = listOf(
                    ApplyError.InvalidChange(
                        remove,
                        "Product not on list"
                    )
                )
            )
        }
    }
}
