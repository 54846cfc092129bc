/*
 * Closes the dialog shown when the purchases threshold is exceeded, by copying the view state with
 * that dialog's flag set to false.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Hides the purchases threshold exceeded dialog.
 */
internal object DismissPurchasesThresholdDialogReducer : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(showPurchasesThresholdExceededDialog = false)
}
