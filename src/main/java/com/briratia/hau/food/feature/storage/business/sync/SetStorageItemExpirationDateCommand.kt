/*
 * Records expiration details for a stored item in a given compartment by passing them straight to
 * the repository on the IO dispatcher.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class SetStorageItemExpirationDateCommand(private val storageRepository: StorageRepository) {

    suspend operator fun invoke(
        shoppingListId: UUID,
        storageItemId: StorageItemId,
        compartmentType: StorageCompartmentType,
        defaultExpirationDate: Double?,
        customExpirationDate: Double?,
        hasExpiration: Boolean?
    ): ApplyResult {
        return withContext(Dispatchers.IO) {
            // Unlike the sibling commands, this one does no lookup first, so a missing item never
            // produces a Failure. The nullable values are passed through unchanged.
            storageRepository.createOrUpdateStorageLocationInfo(
                storageItemId,
                compartmentType,
                defaultExpirationDate,
                customExpirationDate,
                hasExpiration
            )

            // Success is returned once the repository call completes.
            ApplyResult.Success(shoppingListId)
        }
    }
}
