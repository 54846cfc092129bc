/*
 * Flips multi-select mode and empties both the selected items and the selected groups, so every
 * mode change starts from no selection.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal object ToggleMultiSelectWithSelection : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData): StorageViewData = data.copy(
        inMultiSelectMode = !data.inMultiSelectMode,
        selectedItems = setOf(),
        selectedGroups = setOf()
    )

}
