/*
 * Decides whether the current shopping list still needs its storage profile set up, on
 * Dispatchers.IO. It resolves the list through GetCurrentShoppingListUseCase, then reads the
 * list's nullable storage-profile flag from ShoppingListDao. It maps that flag to one of three
 * states.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetHasStorageProfileUseCase(
    private val shoppingListDao: ShoppingListDao,
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase
) {
    /**
     * Unknown marks the cases where no answer could be found, kept apart from the two definite
     * answers.
     */
    enum class StorageProfileSetupState {
        Unknown,
        SetupComplete,
        SetupRequired
    }

    suspend operator fun invoke(): StorageProfileSetupState = withContext(Dispatchers.IO) {
        // With no current list there is no id to check, so the result is Unknown and the DAO is
        // never queried.
        val currentShoppingListId = getCurrentShoppingListUseCase.execute()?.id
            ?: return@withContext StorageProfileSetupState.Unknown
        Log.i("Checking for storage profile for $currentShoppingListId")
        // A null flag, meaning no stored answer for this id, maps to Unknown rather than to
        // SetupRequired.
        when (shoppingListDao.getHasStorageProfile(currentShoppingListId)) {
            null -> StorageProfileSetupState.Unknown
            true -> StorageProfileSetupState.SetupComplete
            false -> StorageProfileSetupState.SetupRequired
        }
    }
}
