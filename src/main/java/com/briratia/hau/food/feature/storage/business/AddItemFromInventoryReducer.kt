/*
 * Records in the storage view state the result of adding an inventory item to the storage list.
 * The notice is computed before this reducer is built and is copied in unchanged. An added-to-list
 * message is built from the item's product name.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Applies the pre-computed [notice] and sets the notice
 * [StorageViewData.AddItemToListNotice.ItemsSuccessfullyAddedToStorageList] for the added
 * inventory item.
 */
internal class AddItemFromInventoryReducer(
    private val inventoryItem: InventoryItem,
    private val notice: StorageChangeNotice,
) : (StorageViewData) -> StorageViewData {

    /**
     * Both fields are replaced in one copy, so any earlier notice or add-to-list message in the
     * state is overwritten rather than merged.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(
            notice = notice,
            addItemToListNotice = StorageViewData.AddItemToListNotice
                .ItemsSuccessfullyAddedToStorageList(inventoryItem.productName),
        )
}
