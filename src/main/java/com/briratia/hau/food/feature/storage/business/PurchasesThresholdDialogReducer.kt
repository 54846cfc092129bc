/*
 * Sets the flag that shows the purchases threshold exceeded dialog; this reducer never resets it
 * to false.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal object PurchasesThresholdDialogReducer : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData) = data.copy(showPurchasesThresholdExceededDialog = true)
}
