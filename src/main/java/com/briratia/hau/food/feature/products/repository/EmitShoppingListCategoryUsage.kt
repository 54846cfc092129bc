/*
 * Forwards the category usage stream of a shopping list into a flow collector, or a single empty
 * list when there is no list.
 */
package com.briratia.hau.food.feature.products.repository

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun ProductRepository.emitShoppingListCategoryUsage(
    collector: FlowCollector<Any>,
    shoppingList: ShoppingList?,
) {
    // With a null list, flowOf(emptyList()) still gives collectors one emission before the flow
    // completes.
    val flow = shoppingList?.let {
        daoManaged.getShoppingListCategoryUsageObservable(shoppingList.id)
    } ?: flowOf(emptyList())
    collector.emitAll(flow)
}
