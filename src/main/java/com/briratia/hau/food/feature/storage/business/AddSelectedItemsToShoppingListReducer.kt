package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Sets the loading flag while the selected items are added to the shopping list.
 */
internal object AddSelectedItemsToShoppingListReducer : (StorageViewData) -> StorageViewData {

    /**
     * The flag stays set until another reducer, such as ClearLoadingReducer, sets it to false.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(isProgressIndicatorShown = true)
}
