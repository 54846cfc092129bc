/*
 * Links a synonym id to a stored item through the DAO on the IO dispatcher, but only after
 * confirming the item exists. A missing item yields a Failure with StorageItemDoesNotExist for the
 * shopping list; otherwise the result is Success.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyError
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal class SetStorageItemSynonymCommand(private val storageDao: StorageDao) {

    suspend operator fun invoke(
        shoppingListId: UUID,
        synonymId: UUID,
        storageItemId: StorageItemId
    ): ApplyResult = withContext(Dispatchers.IO) {
        // The existence check comes first so that setSynonym is never reached for an unknown item
        // id.
        if (storageDao.getStorageItem(storageItemId.uuidValue) == null) {
            val error = ApplyError.StorageItemDoesNotExist(storageItemId)
            return@withContext ApplyResult.Failure(shoppingListId, listOf(error))
        }
        storageDao.setSynonym(storageItemId.uuidValue, synonymId)

        return@withContext ApplyResult.Success(shoppingListId)
    }
}
