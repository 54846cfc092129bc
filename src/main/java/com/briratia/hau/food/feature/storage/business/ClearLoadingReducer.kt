/*
 * Hides the progress indicator by returning a copy of the view state with only that flag set to
 * false.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Clears the loading flag.
 */
internal object ClearLoadingReducer : (StorageViewData) -> StorageViewData {

    /**
     * Applying it when the indicator is already hidden returns an equal state.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(isProgressIndicatorShown = false)
}
