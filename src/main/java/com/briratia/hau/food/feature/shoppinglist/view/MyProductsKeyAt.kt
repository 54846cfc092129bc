/*
 * Adapts a per-entry key function to the index-based key lookup of a lazy grid, so the index must
 * lie within items.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.feature.inventory.repository.InventoryInfo

internal class MyProductsKeyAt(
    private val key: (InventoryInfo) -> Any?,
    private val items: List<InventoryInfo>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
