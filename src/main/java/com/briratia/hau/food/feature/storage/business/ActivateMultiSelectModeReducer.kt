/*
 * Returns a copy of the storage view state with multi-select mode switched on and every other
 * field left as it was.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/** Activates multi-select mode. */
internal object ActivateMultiSelectModeReducer : (StorageViewData) -> StorageViewData {

    /**
     * Applying it while the mode is already on returns an equal state.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(inMultiSelectMode = true)
}
