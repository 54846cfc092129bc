/*
 * Clears the add-item-to-list notice by setting it to null in a copy of the view state; all other
 * fields stay as they were.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal object AddItemNoticeShownReducer : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData) = data.copy(addItemToListNotice = null)
}
