/*
 * Pairs a fixed snapshot of shopping lists with a live category stream; every upstream category
 * emission passes through CategoryFilterCollector, so collectors see one filtered list snapshot
 * per emission.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryFilteredShoppingLists(
    private val upstream: Flow<List<ProductCategory>>,
    private val shoppingListInfo: List<ShoppingListInfo>,
) : Flow<List<ShoppingListInfo>> {

    override suspend fun collect(collector: FlowCollector<List<ShoppingListInfo>>) {
        upstream.collect(CategoryFilterCollector(collector, shoppingListInfo))
    }
}
