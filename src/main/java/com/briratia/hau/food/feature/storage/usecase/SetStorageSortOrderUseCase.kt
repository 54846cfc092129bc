/*
 * Saves the chosen storage sort order for the current shopping list, keyed by that list's id, on
 * the IO dispatcher.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetStorageSortOrderUseCase(
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    private val storagePreferences: StoragePreferences,
    private val bannerPreferences: BannerPreferences,
) {
    suspend operator fun invoke(order: StorageSortOrder) {
        withContext(Dispatchers.IO) {
            val list = getCurrentShoppingListUseCase.execute()
            // If there is no current list, or the list has no id, nothing is saved and no banner
            // changes.
            if (list != null) {
                list.id?.let { listId ->
                    storagePreferences.setSortOrder(listId, order)
                    // Choosing NotInStock also marks the FilterBySmartAvailability banner as
                    // dismissed; other orders leave banner state untouched.
                    if (order == StorageSortOrder.NotInStock) {
                        bannerPreferences.setBannerAsDismissed(BannerType.FilterBySmartAvailability)
                    }
                }
            }
        }
    }
}
