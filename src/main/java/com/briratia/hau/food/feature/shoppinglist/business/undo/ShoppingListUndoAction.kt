package com.briratia.hau.food.feature.shoppinglist.business.undo

import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange

/**
 * A closed event for handling undo-actions in ShoppingList usecases.
 */
sealed class ShoppingListUndoAction {
    /**
     * Undo action to revert add
     */
    data class UndoAdd(
        val change: ShoppingListChange.AddItem,
        override val deltas: List<ShoppingListDelta>,
    ) : ShoppingListUndoAction()

    /**
     * Undo action to revert multiple add
     */
    data class UndoMultipleAdd(
        val change: ShoppingListChange.AddMultipleItems,
        override val deltas: List<ShoppingListDelta>,
    ) : ShoppingListUndoAction()

    /**
     * Undo action to revert buy product action
     */
    data class UndoBuy(
        val change: ShoppingListChange.BuyItem,
        override val deltas: List<ShoppingListDelta>,
    ) : ShoppingListUndoAction()

    /**
     * Undo action to revert multiple buy product action
     */
    data class UndoMultipleBuy(
        val change: ShoppingListChange.BuyMultipleItems,
        override val deltas: List<ShoppingListDelta>,
    ) : ShoppingListUndoAction()

    /**
     * All undo actions will have a list of Deltas that can be used to revert
     */
    abstract val deltas: List<ShoppingListDelta>
}
