/*
 * Handles one emitted batch of shopping lists by gathering the category ids their items reference
 * and emitting those lists re-annotated each time the matching categories change.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.core.log.Crashlytics

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ShoppingListsFlatMapTransform(
    private val repository: ShoppingListRepository,
) {

    suspend operator fun invoke(
        collector: FlowCollector<List<ShoppingListInfo>>,
        list: List<ShoppingListInfo>
    ) {
        Crashlytics.putString("shopping_lists", list.map { it.shoppingList.id }.toString())
        val items = list.flatMap { it.items }
        // Null category ids are skipped and duplicates merged, so items with [a, a, null] query
        // only [a].
        val categoryIds = items.mapNotNull { it.item.categoryId }.toSet()

        CategoryFilteredShoppingLists(
            repository.productRepository.getCategoriesWithIdsObservable(categoryIds.toList()),
            list
        ).let {
            collector.emitAll(it)
        }
    }
}
