/*
 * Builds a view-data transformation that sets the collapsed compartments passed in and loads the
 * expanded item groups stored in preferences for the given shopping list id.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData
import java.util.UUID

internal class UpdateCollapseStatesData(
    private val collapsedCompartments: List<StorageCompartmentType>,
    private val model: StorageViewModel,
    private val shoppingListId: UUID
) : (StorageViewData) -> StorageViewData {

    /**
     * Expanded groups are read from preferences on each call, while collapsed compartments stay
     * fixed at construction.
     */
    override fun invoke(data: StorageViewData): StorageViewData = data.copy(
        collapsedCompartments = collapsedCompartments,
        expandedItemGroups = model.storagePreferences.getExpandedItemGroups(shoppingListId)
    )

}
