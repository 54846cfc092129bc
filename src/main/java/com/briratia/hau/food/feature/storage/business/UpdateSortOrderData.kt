/*
 * Builds a view-data transformation that replaces only the sort order and does not re-sort the
 * current items.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal class UpdateSortOrderData(
    private val sortOrder: StorageSortOrder
) : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData): StorageViewData = data.copy(sortOrder = sortOrder)

}
