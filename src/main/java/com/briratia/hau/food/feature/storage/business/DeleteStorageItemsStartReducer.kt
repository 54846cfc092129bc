package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Sets `isLoading = true` to show a spinner while the items are being deleted.
 */
internal object DeleteStorageItemsStartReducer : (StorageViewData) -> StorageViewData {
    /**
     * The selection is kept while deletion runs and is only cleared by the done reducer.
     */
    override fun invoke(data: StorageViewData) = data.copy(
        isProgressIndicatorShown = true
    )
}
