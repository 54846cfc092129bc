/*
 * Sets how long a stored item may be kept before it is discarded. The item is read, copied with
 * the new timespan and written back, all on the IO dispatcher, and the shopping list id only
 * labels the returned result.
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

class SetStorageItemDiscardTimespanCommand(private val storageRepository: StorageRepository) {

    suspend operator fun invoke(
        shoppingListId: UUID,
        storageItemId: StorageItemId,
        discardTimespan: Int
    ): ApplyResult {
        return withContext(Dispatchers.IO) {
            val storageResult = storageRepository.getStorageItem(storageItemId)

            // A failed lookup is folded into null so that one check below handles it.
            val item = when (storageResult) {
                is StorageResult.Error -> null
                is StorageResult.Success -> storageResult.value
            }

            if (item == null) {
                val errors = listOf(ApplyError.StorageItemDoesNotExist(storageItemId))
                // Returns early from the withContext block, so no update is written for a missing
                // item.
                return@withContext ApplyResult.Failure(shoppingListId, errors)
            }

            // Each variant is copied in its own branch because copy is declared on each concrete
            // type. The timespan is stored as given, with no range check.
            val update = when (item) {
                is StorageItem.Managed -> item.copy(discardTimespan = discardTimespan)
                is StorageItem.Custom -> item.copy(discardTimespan = discardTimespan)
            }

            storageRepository.updateStorageItem(update)
            ApplyResult.Success(shoppingListId)
        }
    }
}
