package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/** Sets [StorageViewData.isLoading] based on user-interaction origin and clears the refreshing flag. */
internal class DownloadStorageDataReducer(
    private val isUserInteraction: Boolean,
) : (StorageViewData) -> StorageViewData {

    /**
     * The mapping is inverted: isUserInteraction = true gives isLoading = false, and false gives
     * isLoading = true. isRefreshing is always cleared.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(isProgressIndicatorShown = !isUserInteraction, isRefreshing = false)
}
