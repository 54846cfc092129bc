/*
 * Finishes an add-to-shopping-list attempt by hiding the progress indicator and showing the fixed
 * notice that the items are already on the list.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Clears the loading flag and sets [StorageViewData.AddItemToListNotice.ItemsAreAlreadyOnShoppingList].
 */
internal object ItemsAlreadyOnShoppingListReducer : (StorageViewData) -> StorageViewData {

    /**
     * Both fields change in a single copy, so the returned state never pairs this notice with a
     * visible progress indicator.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(
            isProgressIndicatorShown = false,
            addItemToListNotice = StorageViewData.AddItemToListNotice.ItemsAreAlreadyOnShoppingList,
        )
}
