package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Clears the [StorageViewData.addItemToListNotice] field,
 * dismissing the "added to" message.
 */
internal object HideAddToastReducer : (StorageViewData) -> StorageViewData {

    /**
     * Only the add notice is cleared, and a storageChangeNotice set by the same add stays set.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(addItemToListNotice = null)
}
