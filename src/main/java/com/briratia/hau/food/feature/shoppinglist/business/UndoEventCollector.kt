/*
 * Passes on only null values and UndoBuy undo events, and drops every other emitted value.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class UndoEventCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value == null || value is ObserveUndoActionsUseCase.UndoEvent.UndoBuy) {
            downstream.emit(value)
        }
    }
}
