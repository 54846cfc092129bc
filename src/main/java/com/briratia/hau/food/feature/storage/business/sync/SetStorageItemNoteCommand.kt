/*
 * Replaces a stored item's note. The item is read, copied with the new text and written back on
 * the IO dispatcher, and the result carries the shopping list id given by the caller.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.storage.business.sync.model.ApplyError
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.storage.repository.StorageItem
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.repository.StorageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class SetStorageItemNoteCommand(private val storageRepository: StorageRepository) {

    suspend operator fun invoke(shoppingListId: UUID, storageItemId: StorageItemId, newNote: String): ApplyResult {
        return withContext(Dispatchers.IO) {
            val storageResult = storageRepository.getStorageItem(storageItemId)

            // Any Error from the lookup becomes null and is then reported as
            // StorageItemDoesNotExist.
            val item = when (storageResult) {
                is StorageResult.Error -> null
                is StorageResult.Success -> storageResult.value
            }

            if (item == null) {
                val errors = listOf(ApplyError.StorageItemDoesNotExist(storageItemId))
                return@withContext ApplyResult.Failure(shoppingListId, errors)
            }

            // The new note replaces the old text as given, with no trimming or merging, and each
            // item variant needs its own copy call.
            val update = when (item) {
                is StorageItem.Managed -> item.copy(note = newNote)
                is StorageItem.Custom -> item.copy(note = newNote)
            }

            storageRepository.updateStorageItem(update)
            // Reached only after the update call returns, because a failed lookup exits earlier.
            ApplyResult.Success(shoppingListId)
        }
    }
}
