/*
 * Applies a long-press selection to the storage view state, taking items, groups and the
 * add-action deactivation flag from the constructor values.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Same replacement as a plain click, but also always enters multi-select mode.

 */
internal class LongClickSelectionUpdater(
    private val items: Set<StorageItemId>, private val groups: Set<String>,
    private val disableAddAction: Boolean
) : (StorageViewData) -> StorageViewData {

    /**
     * This reducer only ever sets inMultiSelectMode to true and never clears it, so the selection
     * sets alone do not decide the mode.
     */
    override fun invoke(data: StorageViewData) = data.copy(
        selectedItems = items, selectedGroups = groups,
        deactivateAddAction = disableAddAction,
        inMultiSelectMode = true
    )
}
