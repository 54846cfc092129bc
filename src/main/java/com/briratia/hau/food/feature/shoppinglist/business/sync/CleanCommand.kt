/*
 * Deletes every item of the delta's shopping list through the DAO on the IO dispatcher. It then
 * reports the clean to Crashlytics and returns a success for that list id.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanCommand(private val shoppingListDao: ShoppingListDao) {
    suspend operator fun invoke(delta: ShoppingListDelta.Clean): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying clean delta for ${delta.shoppingListId} due to ${delta.type.name}")
        // Items are removed before reporting. The command returns Success unless the DAO call
        // throws.
        shoppingListDao.removeAllItems(delta.shoppingListId)

        when {
            // Both branches record an exception; only the message shows whether the delta type
            // counted as good.
            !delta.type.isGoodDelta() -> Crashlytics.logException(Exception("Received delta clean"))
            else -> Crashlytics.logException(Exception("Received good delta clean"))
        }
        ApplyResult.Success(delta.shoppingListId)
    }

}
