/*
 * Cold flow of domain deltas: each collection subscribes to the upstream stored-delta flow and
 * wraps the collector in DeltaMapCollector, so mapping happens per emitted batch.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.DbShoppingListDelta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedDeltaFlow(
    private val upstream: Flow<List<DbShoppingListDelta>>,
) : Flow<List<ShoppingListDelta>> {

    override suspend fun collect(collector: FlowCollector<List<ShoppingListDelta>>) {
        upstream.collect(DeltaMapCollector(collector))
    }
}
