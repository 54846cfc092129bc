/*
 * Applies the outcome of a header click, computed before this reducer is built, to the storage
 * view state. The outcome is the new item and group selections and whether the add action is
 * disabled.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Applies the selected items and groups and whether the add action is disabled.
 */
internal class HeaderItemClickedReducer(
    private val selectedItems: Set<StorageItemId>,
    private val selectedGroups: Set<String>,
    private val disableAddAction: Boolean,
) : (StorageViewData) -> StorageViewData {

    /**
     * The given sets replace the previous selection outright, so the caller must pass the full new
     * selection rather than a change. The disableAddAction argument is stored in the
     * deactivateAddAction field.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(
            selectedItems = selectedItems,
            selectedGroups = selectedGroups,
            deactivateAddAction = disableAddAction,
        )
}
