/*
 * Wraps the not-in-stock item comparison in a function object that passes the availability map
 * given at construction into each comparison of two storage view items.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.usecase.GetStorageItemAvailabilityUseCase
import com.briratia.hau.food.feature.storage.view.storage.StorageViewItem

internal class SortItemsNotInStock(private val sortingKeys: Map<StorageItemId, GetStorageItemAvailabilityUseCase.StorageItemAvailability>) : (StorageViewItem, StorageViewItem) -> Int {

    override fun invoke(first: StorageViewItem, second: StorageViewItem): Int =
        sortNotInStockItems(first, second, sortingKeys)

}
