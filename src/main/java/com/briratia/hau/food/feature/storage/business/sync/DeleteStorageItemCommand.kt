/*
 * Deletes one storage item on the IO dispatcher, first fetching it through the repository, and
 * returns an ApplyResult for the given shopping list.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.storage.business.sync.model.ApplyError
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.repository.StorageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class DeleteStorageItemCommand(
    private val storageRepository: StorageRepository
) {

    suspend operator fun invoke(shoppingListId: UUID, storageItemId: StorageItemId): ApplyResult =
        withContext(Dispatchers.IO) {
            // A repository Error maps to null, so it is reported like a missing item, as
            // StorageItemDoesNotExist, and its cause is not passed on.
            val item = when (val result = storageRepository.getStorageItem(storageItemId)) {
                is StorageResult.Error -> null
                is StorageResult.Success -> result.value
            }
            if (item == null) {
                return@withContext ApplyResult.Failure(
                    shoppingListId,
                    listOf(ApplyError.StorageItemDoesNotExist(storageItemId))
                )
            }
            // The fetched item is passed rather than its id, and Success follows once this call
            // returns, because its return value is not inspected.
            storageRepository.deleteStorageItem(item)
            ApplyResult.Success(shoppingListId)
        }
}
