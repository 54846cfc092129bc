/*
 * Wraps an upstream flow so that each collection is filtered through UndoEventCollector.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class UndoEventFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    /**
     * Each collect starts a new collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(UndoEventCollector<Any?>(collector))
    }
}
