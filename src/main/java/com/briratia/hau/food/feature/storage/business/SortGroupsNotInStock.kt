/*
 * Wraps the not-in-stock group comparison in a function object that holds an availability map
 * keyed by storage item id.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.usecase.GetStorageItemAvailabilityUseCase
import com.briratia.hau.food.feature.storage.view.storage.StorageViewItemGroup

/**
 * The same map instance is forwarded to every comparison, so it should be complete before the sort
 * starts.
 */
internal class SortGroupsNotInStock(private val sortingKeys: Map<StorageItemId, GetStorageItemAvailabilityUseCase.StorageItemAvailability>) : (StorageViewItemGroup, StorageViewItemGroup) -> Int {

    override fun invoke(firstGroup: StorageViewItemGroup, secondGroup: StorageViewItemGroup): Int =
        sortNotInStockGroups(firstGroup, secondGroup, sortingKeys)

}
