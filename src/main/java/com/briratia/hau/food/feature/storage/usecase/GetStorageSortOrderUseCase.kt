/*
 * Reads the storage sort order saved for the current shopping list on the IO dispatcher, returning
 * null when there is no current list, its id is null, or getSortOrder returns null.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class GetStorageSortOrderUseCase(
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    private val storagePreferences: StoragePreferences,
) {

    public suspend operator fun invoke(): StorageSortOrder? {
        return withContext(Dispatchers.IO) {
            getCurrentShoppingListUseCase.execute()?.id?.let { id ->
                storagePreferences.getSortOrder(id)
            }
        }
    }
}
