/*
 * Sets the flag that shows the remove-multiple-items dialog in a copy of the view state, and
 * changes nothing else.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal object RemoveItemsDialogReducer : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData) = data.copy(showRemoveMultipleItemsDialog = true)
}
