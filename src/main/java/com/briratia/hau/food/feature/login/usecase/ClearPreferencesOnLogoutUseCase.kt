/*
 * Clears per-user local state on logout. For every shopping list held in the repository it deletes
 * that list's product tag hash, and it wipes the get-to-know preferences; this work runs on the IO
 * dispatcher. After that it resets the remaining add-to-shopping-list count and deletes all
 * product images from disk.
 */
package com.briratia.hau.food.feature.login.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.productimages.usecase.DeleteAllProductImagesFromDiskUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.storage.usecase.ChangeRemainingAddToShoppingListCountUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearPreferencesOnLogoutUseCase(
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val getToKnowPreferences: GetToKnowPreferences,
    private val changeRemainingAddToShoppingListCountUseCase: ChangeRemainingAddToShoppingListCountUseCase,
    private val deleteAllProductImagesFromDiskUseCase: DeleteAllProductImagesFromDiskUseCase
) {

    suspend operator fun invoke() {
        Log.i("Clear preferences on logout.")
        withContext(Dispatchers.IO) {
            // The tag hashes are keyed by list id, so the lists are read first to know which keys
            // to delete. If there are no lists, nothing is deleted.
            val lists = shoppingListRepository.getLists()
            for (list in lists) {
                shoppingListPreferences.deleteProductTagHash(list.id)
            }
            getToKnowPreferences.clear()
        }
        // This runs after the withContext block has returned, so it is on the caller's dispatcher
        // and starts only once the preference cleanup is done.
        changeRemainingAddToShoppingListCountUseCase(ChangeRemainingAddToShoppingListCountUseCase.Change.Reset)
        deleteAllProductImagesFromDiskUseCase()
    }
}
