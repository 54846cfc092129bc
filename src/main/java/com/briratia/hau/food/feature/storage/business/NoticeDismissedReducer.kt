/*
 * Clears the current notice by setting it to null in a copy of the view state.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal object NoticeDismissedReducer : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData) = data.copy(notice = null)
}
