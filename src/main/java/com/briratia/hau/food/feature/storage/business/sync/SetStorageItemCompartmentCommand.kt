/*
 * Moves a stored item to another compartment as one apply step: it reads the item from the
 * repository, copies it with the new compartment type, writes the copy back and returns the
 * outcome. The shopping list id is only passed through into the result.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyError
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.storage.repository.StorageItem
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.repository.StorageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class SetStorageItemCompartmentCommand(private val storageRepository: StorageRepository) {

    suspend operator fun invoke(
        shoppingListId: UUID,
        newCompartmentType: StorageCompartmentType,
        storageItemId: StorageItemId
    ): ApplyResult {
        // Both repository calls run on the IO dispatcher, so a caller on the main thread does not
        // block on them.
        return withContext(Dispatchers.IO) {
            when (val storageResult = storageRepository.getStorageItem(storageItemId)) {
                is StorageResult.Error -> {
                    // Any Error from the lookup is reported as a missing item, whatever its cause.
                    val errors = listOf(ApplyError.StorageItemDoesNotExist(storageItemId))
                    ApplyResult.Failure(shoppingListId, errors)
                }

                is StorageResult.Success -> {
                    when (val item = storageResult.value) {
                        is StorageItem.Managed -> item.copy(storageCompartmentType = newCompartmentType)
                        is StorageItem.Custom -> item.copy(storageCompartmentType = newCompartmentType)
                    }.also {
                        // Only the changed copy is stored, and nothing is written when the lookup
                        // fails.
                        storageRepository.updateStorageItem(it)
                    }
                    ApplyResult.Success(shoppingListId)
                }
            }
        }
    }
}
