/*
 * Holds at most one pending shopping list undo action and decides when it stops being offered.
 * addAction stores it and starts two jobs in scope: a timer and a watcher of repository deltas,
 * either of which can clear the action. removeLatestAction and undoLatestAction also clear it.
 * Each new action replaces both jobs, and undoing runs the command on the action captured before
 * clearing.
 */
package com.briratia.hau.food.feature.shoppinglist.business.undo

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ShoppingListDeltaUndoManager(
    private val scope: CoroutineScope,
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val undoActionCommand: ApplyUndoShoppingListActionCommand,
) {
    /**
     * Delta watcher for the current action; cancelled when the action is cleared or replaced, so
     * it never compares against a stale action.
     */
    private var observeDeltasJob: Job? = null
    private var cancelActionJob: Job? = null
    private val _latestAction = MutableStateFlow<ShoppingListUndoAction?>(null)
    val latestAction: Flow<ShoppingListUndoAction?> = _latestAction

    fun addAction(action: ShoppingListUndoAction) {
        Log.i("Add undo action $action")
        // Cancelling first matters: otherwise the previous timer could clear the new action early,
        // and two delta watchers would run at once.
        cancelActionJob?.cancel()
        observeDeltasJob?.cancel()
        _latestAction.value = action
        startClearActionTimer()
        // Started after the value is set, so the first delta list received is checked against this
        // new action.
        observeDeltaChanges()
    }

    fun removeLatestAction() {
        val latestAction = _latestAction.value
        if (latestAction != null) {
            Log.i("Remove latest undo action $latestAction")
            cancelActionJob?.cancel()
            observeDeltasJob?.cancel()
            _latestAction.value = null
        }
    }

    /**
     * Clears the action before launching the command, so the offer disappears at once and a
     * repeated call finds null and does nothing.
     */
    fun undoLatestAction() {
        val latestAction = _latestAction.value
        if (latestAction != null) {
            Log.i("Undo action $latestAction")
            observeDeltasJob?.cancel()
            _latestAction.value = null
            scope.launch {
                undoActionCommand(latestAction)
            }
        }
    }

    private fun observeDeltaChanges() {
        observeDeltasJob = shoppingListRepository.observeDeltas()
            .onEach { deltas -> onDeltasChanged(deltas) }
            .launchIn(scope)
    }

    private fun onDeltasChanged(deltas: List<ShoppingListDelta>) {
        val latestAction = _latestAction.value ?: return
        val latestDeltas = latestAction.deltas

        // True when at least one of the action's deltas is missing from the repository's current
        // list. For example, action deltas [a, b] against an emitted [a, c] gives true, while an
        // empty action delta list never triggers.
        val areDeltasOfCurrentActionRemoved = latestDeltas.any { delta -> !deltas.contains(delta) }

        if (areDeltasOfCurrentActionRemoved) {
            Log.i("Deltas of undo action $latestAction were removed. Clear undo stack.")
            _latestAction.value = null
        }
    }

    // The undo action is only offered for five seconds.
    private fun startClearActionTimer() {
        cancelActionJob =
            scope.launch {
                delay(5000L)

                // Also stops the delta watcher so it does not keep running after the offer
                // expires.
                observeDeltasJob?.cancel()
                _latestAction.value = null
            }
    }
}
