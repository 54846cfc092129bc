/*
 * Shows the message that a single item is already on the shopping list, using the notice instance
 * supplied by the caller.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Sets the given [StorageViewData.AddItemToListNotice.ItemAlreadyOnShoppingList] notice.
 */
internal class ItemAlreadyOnShoppingListReducer(
    private val notice: StorageViewData.AddItemToListNotice.ItemAlreadyOnShoppingList,
) : (StorageViewData) -> StorageViewData {

    /**
     * Only the add-to-list notice changes. Unlike the multi-item variant, the progress flag is
     * left as it is.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(addItemToListNotice = notice)
}
