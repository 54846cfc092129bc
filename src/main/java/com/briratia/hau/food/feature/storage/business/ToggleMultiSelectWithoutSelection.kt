/*
 * Flips multi-select mode and copies every other view-data field as it is.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

// Keeps the current selection untouched
internal object ToggleMultiSelectWithoutSelection : (StorageViewData) -> StorageViewData {

    /**
     * The other variant, by contrast, also resets both selection sets.
     */
    override fun invoke(data: StorageViewData): StorageViewData = data.copy(
        inMultiSelectMode = !data.inMultiSelectMode
    )

}
