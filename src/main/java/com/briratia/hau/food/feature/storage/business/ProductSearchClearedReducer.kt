/*
 * Hides the progress indicator and drops any notice in a copy of the view state; other fields are
 * unchanged.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal object ProductSearchClearedReducer : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData) = data.copy(isProgressIndicatorShown = false, notice = null)
}
