/*
 * Renders one seasonal-product grid cell by index and tags its Item with the SeasonalProduct
 * source.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.briratia.hau.food.feature.inventory.repository.InventoryInfo
import com.briratia.hau.food.feature.search.business.ProductSearchViewModel
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource

internal class SeasonalItemContent(
    private val items: List<InventoryInfo>,
    private val modifier: Modifier,
    private val viewModel: ProductSearchViewModel
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The modifier is passed through unchanged, so unlike MyProductsItemContent this cell has
        // no placement animation. The index must lie within items.
        Item(modifier, items[index], ShoppingListAddItemSource.SeasonalProduct, viewModel)
    }
}
