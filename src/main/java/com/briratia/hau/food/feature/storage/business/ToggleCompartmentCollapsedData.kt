/*
 * Builds a view-data transformation that records which compartments are collapsed and recomputes
 * the displayed items from the given compartments, filtered by the model's current search term.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.view.storage.StorageViewCompartment
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal class ToggleCompartmentCollapsedData(
    private val model: StorageViewModel,
    private val storageItems: List<StorageViewCompartment>,
    private val compartments: List<StorageCompartmentType>
) : (StorageViewData) -> StorageViewData {

    /**
     * The search term is read when this runs, not at construction; if the model has no view data
     * yet, a null term is passed.
     */
    override fun invoke(data: StorageViewData): StorageViewData = data.copy(
        items = model.getFilteredStorageList(storageItems, model.viewData.value?.currentSearchTerm),
        collapsedCompartments = compartments
    )

}
