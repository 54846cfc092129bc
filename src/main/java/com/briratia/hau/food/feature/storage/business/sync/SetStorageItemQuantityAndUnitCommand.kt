/*
 * Overwrites the quantity and unit of one stored item by reading it from the repository, copying
 * it with the new values and writing it back, all on the IO dispatcher. A failed read is treated
 * like a missing item and yields a Failure carrying StorageItemDoesNotExist; otherwise the result
 * is Success for the given shopping list.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.storage.business.model.StorageItemQuantity
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyError
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.storage.repository.StorageItem
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.repository.StorageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal class SetStorageItemQuantityAndUnitCommand(private val storageRepository: StorageRepository) {

    suspend operator fun invoke(
        shoppingListId: UUID,
        storageItemId: StorageItemId,
        quantity: StorageItemQuantity,
        unit: QuantityUnit
    ): ApplyResult = withContext(Dispatchers.IO) {
        val storageItemResult = storageRepository.getStorageItem(storageItemId)
        // An Error result is folded into null so that a read failure and an absent item take the
        // same path below.
        val storageItem = when (storageItemResult) {
            is StorageResult.Error -> null
            is StorageResult.Success -> storageItemResult.value
        }

        if (storageItem == null) {
            val error = ApplyError.StorageItemDoesNotExist(storageItemId)
            return@withContext ApplyResult.Failure(shoppingListId, listOf(error))
        } else {
            // Each subtype has its own copy, so both branches are needed; all other fields of the
            // item keep their values.
            val updatedItem = when (storageItem) {
                is StorageItem.Managed -> storageItem.copy(quantity = quantity, unit = unit)
                is StorageItem.Custom -> storageItem.copy(quantity = quantity, unit = unit)
            }
            storageRepository.updateStorageItem(updatedItem)
        }

        return@withContext ApplyResult.Success(shoppingListId)
    }
}
