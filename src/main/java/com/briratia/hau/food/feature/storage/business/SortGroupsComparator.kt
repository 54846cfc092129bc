/*
 * Adapts sortSmartAvailabilityGroups into a two-argument comparison function over view item
 * groups. The availability map given at construction is fixed as its sorting keys.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.usecase.GetStorageItemAvailabilityUseCase
import com.briratia.hau.food.feature.storage.view.storage.StorageViewItemGroup

internal class SortGroupsComparator(
    private val sortingKeys: Map<StorageItemId, GetStorageItemAvailabilityUseCase.StorageItemAvailability>
) : (StorageViewItemGroup, StorageViewItemGroup) -> Int {

    /**
     * Every comparison reads the same map, so the order reflects the availability snapshot passed
     * in; a new instance is needed when availability changes.
     */
    override fun invoke(first: StorageViewItemGroup, second: StorageViewItemGroup) =
        sortSmartAvailabilityGroups(first, second, sortingKeys)
}
