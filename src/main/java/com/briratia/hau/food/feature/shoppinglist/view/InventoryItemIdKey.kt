/*
 * Maps an inventory entry to its item id, in the (InventoryInfo) -> Any? shape that
 * MyProductsKeyAt takes as its key function.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.feature.inventory.repository.InventoryInfo
import com.briratia.hau.food.feature.inventory.repository.extensions.id

internal object InventoryItemIdKey : (InventoryInfo) -> Any? {
    override fun invoke(inventoryInfo: InventoryInfo): Any? = inventoryInfo.item.id
}
