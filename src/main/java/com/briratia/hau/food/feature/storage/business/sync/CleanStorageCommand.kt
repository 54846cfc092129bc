/*
 * Deletes every storage item of one shopping list on the IO dispatcher and always reports Success,
 * so any DAO exception propagates to the caller instead of producing a Failure.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class CleanStorageCommand(
    private val storageDao: StorageDao
) {

    suspend operator fun invoke(shoppingListId: UUID): ApplyResult = withContext(Dispatchers.IO) {
        storageDao.deleteStorageItems(shoppingListId)
        ApplyResult.Success(shoppingListId)
    }
}
