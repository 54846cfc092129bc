/*
 * Replaces the selected items and groups with the sets given at construction, and copies in
 * whether the add action is deactivated.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal class ClickSelectionUpdater(
    private val items: Set<StorageItemId>, private val groups: Set<String>,
    private val disableAddAction: Boolean
) : (StorageViewData) -> StorageViewData {

    /**
     * The sets replace the old selection rather than merging with it, so callers pass the full new
     * selection; inMultiSelectMode is left unchanged.
     */
    override fun invoke(data: StorageViewData) = data.copy(
        selectedItems = items, selectedGroups = groups,
        deactivateAddAction = disableAddAction
    )
}
