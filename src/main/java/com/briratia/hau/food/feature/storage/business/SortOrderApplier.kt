/*
 * Stores the sort order fixed at construction in a copy of the view state; only the sortOrder
 * field changes, and the items themselves are not reordered here.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal class SortOrderApplier(private val sortOrder: StorageSortOrder) : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData) = data.copy(sortOrder = sortOrder)
}
