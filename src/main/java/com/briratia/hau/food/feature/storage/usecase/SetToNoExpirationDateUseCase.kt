/*
 * Clears the expiration date of the given storage items. Each id is looked up in the repository.
 * For each item found, it builds a SetStorageItemExpirationDate change with both dates null and
 * hasExpiration false, and logs one analytics event. All changes then go to ChangeStorageUseCase
 * in a single call, whose result is returned.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.repository.StorageResult
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChange

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetToNoExpirationDateUseCase(
    private val storageRepository: StorageRepository,
    private val changeStorageUseCase: ChangeStorageUseCase,
    private val analytics: Analytics,
) {
    suspend operator fun invoke(
        itemIDs: List<StorageItemId>,
    ): ChangeStorageUseCase.StorageChangeResult = withContext(Dispatchers.IO) {
        val changes = mutableListOf<StorageChange>()

        // Lookups that fail are logged and dropped, so an error for one id does not stop the
        // others; the change list can be shorter than itemIDs.
        itemIDs.mapNotNull { itemId ->
            when (val storageItem = storageRepository.getStorageItem(itemId)) {
                is StorageResult.Error -> {
                    Log.w("Cannot add storage item ${storageItem.value} to shopping list.")
                    null
                }
                is StorageResult.Success -> {
                    storageItem.value
                }
            }
        }.map { item ->
            changes.add(
                StorageChange.SetStorageItemExpirationDate(
                    item.shoppingListId,
                    item.storageCompartmentType,
                    item.id,
                    defaultExpirationDate = null,
                    customExpirationDate = null,
                    hasExpiration = false,

                ),
            )

            analytics.logEvent(
                StorageAnalyticsEvent.ChangeHasExpiration(
                    productId = item.productIdentifier,
                    hasExpiration = false,
                ),
            )
        }

        // If itemIDs is empty or every lookup fails, this passes an empty change list.
        return@withContext changeStorageUseCase(changes)
    }
}
