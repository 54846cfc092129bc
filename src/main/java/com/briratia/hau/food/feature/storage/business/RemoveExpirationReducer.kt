/*
 * Sets isProgressIndicatorShown to true; RemoveExpirationNoticeReducer sets it back to false
 * together with the result notice.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal object RemoveExpirationReducer : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData) = data.copy(isProgressIndicatorShown = true)
}
