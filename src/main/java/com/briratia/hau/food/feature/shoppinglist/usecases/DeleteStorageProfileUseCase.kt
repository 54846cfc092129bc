/*
 * Deletes the storage profile tied to a shopping list id, on the IO dispatcher, only if one
 * exists.
 */
package com.briratia.hau.food.feature.shoppinglist.usecases

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteStorageProfileUseCase(
    private val storageDao: StorageDao,
) {

    suspend operator fun invoke(shoppingListId: UUID) {
        withContext(Dispatchers.IO) {
            // When no profile is found the chain stops at null, so nothing is logged or deleted.
            storageDao.getStorageProfile(shoppingListId)
                ?.also { Log.i("Deleting storage profile for shopping list $shoppingListId") }
                ?.also { storageDao.deleteStorageProfile(shoppingListId) }
        }
    }
}
