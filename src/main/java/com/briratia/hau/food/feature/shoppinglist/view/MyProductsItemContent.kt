/*
 * Renders one recommended-product grid cell by index and tags its Item with the Recommendation
 * source.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.briratia.hau.food.feature.inventory.repository.InventoryInfo
import com.briratia.hau.food.feature.search.business.ProductSearchViewModel
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource

internal class MyProductsItemContent(
    private val items: List<InventoryInfo>,
    private val modifier: Modifier,
    private val viewModel: ProductSearchViewModel
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // animateItemPlacement can only be called inside LazyGridItemScope, hence with(scope). It
        // animates the cell when its position changes, and it needs keyed grid items to do so, as
        // MyProductsKeyAt can provide.
        Item(with(scope) { modifier.animateItemPlacement() }, items[index], ShoppingListAddItemSource.Recommendation, viewModel)
    }
}
