/*
 * Adapts a per-entry content-type function to the index-based lookup a lazy grid uses for the
 * seasonal list, so the index must lie within items.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.feature.inventory.repository.InventoryInfo

internal class SeasonalContentTypeAt(
    private val contentType: (InventoryInfo) -> Any?,
    private val items: List<InventoryInfo>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
