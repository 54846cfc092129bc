/*
 * Turns the undo manager's pending action into an undo event for display, paired with the latest
 * remaining add-to-shopping-list count. Whenever either flow emits, combine re-runs the mapping.
 * Add actions carry the count, and buy actions carry only the product names. A null action yields
 * null, so the offer disappears.
 */
package com.briratia.hau.food.feature.shoppinglist.business.undo

import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.usecases.AttachShoppingListItemSynonymUseCase
import com.briratia.hau.food.feature.storage.business.model.RemainingAddToShoppingListCount
import com.briratia.hau.food.feature.storage.usecase.ObserveRemainingAddToShoppingListCountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveUndoActionsUseCase(
    private val undoManager: ShoppingListDeltaUndoManager,
    private val observeRemainingAddToShoppingListCountUseCase: ObserveRemainingAddToShoppingListCountUseCase,
    private val attachShoppingListItemSynonymUseCase: AttachShoppingListItemSynonymUseCase,
) {
    /**
     * Single and multiple actions collapse into these two events, each holding a list of names; a
     * single action becomes a one-element list.
     */
    sealed class UndoEvent {
        data class UndoBuy(
            val productNames: List<ProductName>,
        ) : UndoEvent()

        data class UndoAdd(
            val productNames: List<ProductName>,
            val remainingAddToShoppingListCount: RemainingAddToShoppingListCount?,
        ) : UndoEvent()
    }

    /**
     * Emits nothing until both upstream flows have produced a first value, since combine waits for
     * one from each source.
     */
    operator fun invoke(): Flow<UndoEvent?> {
        return undoManager.latestAction.combine(
            observeRemainingAddToShoppingListCountUseCase(),
        ) { action, remainingAddToShoppingListCount ->
                when (action) {
                    is ShoppingListUndoAction.UndoAdd -> UndoEvent.UndoAdd(
                        productNames = listOf(productName(action.change.item)),
                        remainingAddToShoppingListCount = remainingAddToShoppingListCount,
                    )

                    is ShoppingListUndoAction.UndoBuy -> UndoEvent.UndoBuy(
                        productNames = listOf(productName(action.change.item)),
                    )

                    is ShoppingListUndoAction.UndoMultipleAdd -> UndoEvent.UndoAdd(
                        productNames = action.change.items.map { it.productName },
                        remainingAddToShoppingListCount = remainingAddToShoppingListCount,
                    )

                    is ShoppingListUndoAction.UndoMultipleBuy -> UndoEvent.UndoBuy(
                        productNames = action.change.items.map { productName(it) },
                    )

                    // The manager sets null after the timeout, after an undo, on removal or when
                    // the action's deltas vanish, so every such case ends the offer here.
                    null -> null
                }
            }
    }

    private suspend fun productName(item: ShoppingListItem): ProductName =
        attachShoppingListItemSynonymUseCase(item).name
}
