/*
 * Wraps the smart-availability item comparison in a function object that holds an availability map
 * keyed by storage item id and forwards it unchanged to every comparison of two items.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.usecase.GetStorageItemAvailabilityUseCase
import com.briratia.hau.food.feature.storage.view.storage.StorageViewItem

internal class SortItemsSmartAvailability(private val sortingKeys: Map<StorageItemId, GetStorageItemAvailabilityUseCase.StorageItemAvailability>) : (StorageViewItem, StorageViewItem) -> Int {

    override fun invoke(first: StorageViewItem, second: StorageViewItem): Int =
        sortSmartAvailabilityItems(first, second, sortingKeys)

}
