package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Sets the loading flag while the storage UI is initialized.
 */
internal object InitializeStorageUiReducer : (StorageViewData) -> StorageViewData {

    /**
     * Makes the same change as AddSelectedItemsToShoppingListReducer. Other fields, including
     * notices, are kept.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(isProgressIndicatorShown = true)
}
