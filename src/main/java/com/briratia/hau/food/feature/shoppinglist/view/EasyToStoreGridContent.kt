/*
 * Adds every easy-to-store inventory entry to a lazy grid as an Item cell tagged
 * EasyToStoreProduct, and an instance can be passed wherever a LazyGridScope block is expected.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import com.briratia.hau.food.feature.inventory.repository.InventoryInfo
import com.briratia.hau.food.feature.search.business.ProductSearchViewModel
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource

internal class EasyToStoreGridContent(
    private val easyToStoreProductsList: List<InventoryInfo>,
    private val modifier: Modifier,
    private val viewModel: ProductSearchViewModel
) : (LazyGridScope) -> Unit {

    override fun invoke(gridScope: LazyGridScope) {
        // With a null key, cells are keyed by their position, and an empty list adds no cells.
        gridScope.items(
            count = easyToStoreProductsList.size,
            key = null,
            contentType = { null },
            itemContent = { index -> Item(modifier, easyToStoreProductsList[index], ShoppingListAddItemSource.EasyToStoreProduct, viewModel) }
        )
    }
}
