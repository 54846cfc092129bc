/*
 * Closes the dialog for removing multiple items. Only that dialog's flag changes in the copied
 * view state, so the current selection is not cleared here.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Hides the remove items dialog.
 */
internal object DismissRemoveItemsDialogReducer : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(showRemoveMultipleItemsDialog = false)
}
