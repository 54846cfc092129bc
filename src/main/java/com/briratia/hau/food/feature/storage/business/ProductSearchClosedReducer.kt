/*
 * Shows the progress indicator in a copy of the view state; the notice and all other fields are
 * left untouched.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal object ProductSearchClosedReducer : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData) = data.copy(isProgressIndicatorShown = true)
}
