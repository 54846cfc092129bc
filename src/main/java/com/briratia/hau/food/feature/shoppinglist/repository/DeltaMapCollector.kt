/*
 * Converts each batch of stored shopping-list deltas into domain deltas before passing it
 * downstream.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.DbShoppingListDelta

import kotlinx.coroutines.flow.FlowCollector

class DeltaMapCollector(
    private val downstream: FlowCollector<List<ShoppingListDelta>>,
) : FlowCollector<List<DbShoppingListDelta>> {

    override suspend fun emit(value: List<DbShoppingListDelta>) {
        downstream.emit(value.mapNotNull { it.toDomain() })
    }
}
