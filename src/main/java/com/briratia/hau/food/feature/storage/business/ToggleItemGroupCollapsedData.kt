/*
 * Builds a view-data transformation that replaces the expanded item groups and re-filters the
 * given compartments with the model's search term.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewCompartment
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal class ToggleItemGroupCollapsedData(
    private val model: StorageViewModel,
    private val storageItems: List<StorageViewCompartment>,
    private val groups: List<String>
) : (StorageViewData) -> StorageViewData {

    /**
     * The term comes from the model at call time, not from the constructor.
     */
    override fun invoke(data: StorageViewData): StorageViewData = data.copy(
        items = model.getFilteredStorageList(storageItems, model.viewData.value?.currentSearchTerm),
        expandedItemGroups = groups
    )

}
