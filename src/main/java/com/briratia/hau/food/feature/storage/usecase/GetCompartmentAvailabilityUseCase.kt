/*
 * Answers whether a compartment type is enabled for the current shopping list, on Dispatchers.IO.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCompartmentAvailabilityUseCase(
    private val storageDao: StorageDao,
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase
) {
    suspend operator fun invoke(type: StorageCompartmentType): Boolean = withContext(Dispatchers.IO) {
        // With no current list there is no id to query by, so the answer is false and the DAO is
        // never read.
        val currentShoppingListId = getCurrentShoppingListUseCase.execute()?.id ?: return@withContext false
        // A missing configuration and one with isEnabled false both give false.
        storageDao.getCompartmentConfiguration(currentShoppingListId, type)?.isEnabled ?: false
    }
}
