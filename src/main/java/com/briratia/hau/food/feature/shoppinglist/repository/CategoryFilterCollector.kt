/*
 * Receives each batch of categories and emits downstream a copy of the fixed shopping lists, in
 * the same order, with each list holding only its matching categories.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory

import kotlinx.coroutines.flow.FlowCollector

class CategoryFilterCollector(
    private val downstream: FlowCollector<List<ShoppingListInfo>>,
    private val shoppingListInfo: List<ShoppingListInfo>
) :
    FlowCollector<List<ProductCategory>> {

    // Keeps only the categories that are used by items of each shopping list
    override suspend fun emit(value: List<ProductCategory>) {
        shoppingListInfo.map { shoppingListInfo ->
            val items = shoppingListInfo.items
            // Matching is by category id, so a list whose items carry categoryIds [a, null] gets
            // categories [a] from a batch [a, b].
            value.filter {
                items
                    .map { item -> item.item.categoryId }
                    .contains(it.id)
            }.let {
                shoppingListInfo.copy(categories = it)
            }
        }.let { downstream.emit(it) }
    }
}
