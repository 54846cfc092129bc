/*
 * Turns a shopping-list undo action into an ordered list of Executable steps that reverse it.
 * executables picks the steps by the kind of action. Undoing adds yields a RemoveCommand per item,
 * then one step that raises the remaining storage-add count. Undoing buys yields UnbuyCommand
 * steps, then ChangeBoughtUserCommand steps. Each step builds a fresh ShoppingListDelta from the
 * action's change data and copies the timestamp of a recorded delta of the same kind when one
 * exists; the work sits in Executable lambdas and is not run here.
 */
package com.briratia.hau.food.feature.shoppinglist.business.undo

import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.core.sync.Executable
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.ChangeBoughtUserCommand
import com.briratia.hau.food.feature.shoppinglist.business.sync.RemoveCommand
import com.briratia.hau.food.feature.shoppinglist.business.sync.UnbuyCommand
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.RemoveFromInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListUndoAction.UndoAdd
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListUndoAction.UndoBuy
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListUndoAction.UndoMultipleAdd
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListUndoAction.UndoMultipleBuy
import com.briratia.hau.food.feature.shoppinglist.repository.getDeltaType
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListDeltaType
import com.briratia.hau.food.feature.storage.usecase.ChangeRemainingAddToShoppingListCountUseCase
import com.briratia.hau.food.feature.suggestions.usecase.IncrementAddCountUseCase

/**
 * Holds only the DAO and use cases passed to the commands it builds, so calls share no other
 * state.
 */
class UndoShoppingListActionCommandFactory(
    private val shoppingListDao: ShoppingListDao,
    private val removeFromInventoryUseCase: RemoveFromInventoryUseCase,
    private val changeAddedItemsCountUseCase: ChangeRemainingAddToShoppingListCountUseCase,
    private val incrementAddCountUseCase: IncrementAddCountUseCase,
) {

    /**
     * List order puts removals or unbuys before the count or bought-user steps; for example, an
     * UndoMultipleAdd with three items gives three remove steps followed by one count step.
     */
    fun executables(action: ShoppingListUndoAction): List<Executable<out Any>> = when (action) {
        is UndoAdd -> listOf(getRemoveItemCommand(action), getIncreaseRemainingAddItemCountCommand(action))
        is UndoMultipleAdd -> getRemoveItemsCommand(action) + getIncreaseRemainingAddItemCountCommand(action)
        is UndoBuy -> listOf(getUnbuyCommand(action), getChangeBoughtUserCommand(action))
        is UndoMultipleBuy -> getMultipleUnbuyCommand(action) + getChangeMultipleBoughtUserCommand(action)
    }

    private fun getRemoveItemCommand(add: UndoAdd): Executable<ApplyResult> {
        val remove = ShoppingListDelta.Remove(add.change.shoppingListId, add.change.item.productIdentifier, ObfuscatedString(add.change.item.noteId))
        // Only the first Remove delta in the action is consulted; if there is none, the new delta
        // keeps the timestamp it was created with.
        add.deltas.filterIsInstance<ShoppingListDelta.Remove>().firstOrNull()?.also {
            remove.timestamp = it.timestamp
        }

        // The RemoveCommand is constructed inside the lambda, so nothing touches the DAO until the
        // Executable body runs.
        return Executable { RemoveCommand(shoppingListDao).invoke(remove) }
    }

    private fun getRemoveItemsCommand(add: UndoMultipleAdd): List<Executable<ApplyResult>> {
        return mutableListOf<Executable<ApplyResult>>().apply {
            add.change.items.forEach { currentChange ->
                val remove = ShoppingListDelta.Remove(currentChange.listId, currentChange.productIdentifier, ObfuscatedString(currentChange.noteId))
                // The search ignores which item a delta belongs to, so every item gets the
                // timestamp of the same first Remove delta.
                add.deltas.filterIsInstance<ShoppingListDelta.Remove>().firstOrNull()?.also {
                    remove.timestamp = it.timestamp
                }
                this.add(Executable { RemoveCommand(shoppingListDao).invoke(remove) })
            }
        }
    }

    private fun getUnbuyCommand(buy: UndoBuy): Executable<ApplyResult> {
        val unbuy = ShoppingListDelta.Unbuy(buy.change.shoppingListId, buy.change.item.productIdentifier, ObfuscatedString(buy.change.item.noteId))
        // The timestamp comes from the first recorded Unbuy delta, if any.
        buy.deltas.filterIsInstance<ShoppingListDelta.Unbuy>().firstOrNull()?.also {
            unbuy.timestamp = it.timestamp
        }
        return Executable {
            // Besides the DAO, UnbuyCommand receives the inventory-removal and add-count use
            // cases, the item's original index and a fixed true as its third argument.
            UnbuyCommand(shoppingListDao, removeFromInventoryUseCase = removeFromInventoryUseCase, incrementAddCountUseCase = incrementAddCountUseCase)
                .invoke(delta = unbuy, index = buy.change.item.index, true)
        }
    }

    private fun getChangeBoughtUserCommand(buy: UndoBuy): Executable<ApplyResult> {
        val user = ShoppingListDelta.ChangeBoughtUser(
            buy.change.shoppingListId,
            buy.change.item.productIdentifier,
            ObfuscatedString(buy.change.item.noteId),
            buy.change.item.boughtUserId
        )
        // A missing ChangeBoughtUser delta leaves the new delta's own timestamp in place.
        buy.deltas.filterIsInstance<ShoppingListDelta.ChangeBoughtUser>().firstOrNull()?.also {
            user.timestamp = it.timestamp
        }

        return Executable { ChangeBoughtUserCommand(shoppingListDao).invoke(user) }
    }

    private fun getIncreaseRemainingAddItemCountCommand(add: UndoAdd): Executable<Unit> =
        Executable {
            // The count is restored only for adds whose source was the storage list; otherwise the
            // step does nothing. The amount is the number of recorded Add deltas, so deltas
            // holding two Add and one Remove increment it by 2.
            if (add.change.source == ShoppingListAddItemSource.StorageList) {
                changeAddedItemsCountUseCase(
                    ChangeRemainingAddToShoppingListCountUseCase.Change.Increment,
                    add.deltas.filter { it.getDeltaType() == ShoppingListDeltaType.Add }.size
                )
            }
        }

    /**
     * Same rule as the single-add overload, applied once for the whole batch rather than per item.
     */
    private fun getIncreaseRemainingAddItemCountCommand(add: UndoMultipleAdd) = Executable {
        if (add.change.source == ShoppingListAddItemSource.StorageList) {
            changeAddedItemsCountUseCase(
                ChangeRemainingAddToShoppingListCountUseCase.Change.Increment,
                add.deltas.filter { it.getDeltaType() == ShoppingListDeltaType.Add }.size
            )
        }
    }

    /**
     * Yields one unbuy step per item in change.items order, each with its own listId, note and
     * index.
     */
    private fun getMultipleUnbuyCommand(buy: UndoMultipleBuy): List<Executable<ApplyResult>> {
        return mutableListOf<Executable<ApplyResult>>().apply {
            buy.change.items.forEach { currentChange ->
                val unbuy = ShoppingListDelta.Unbuy(currentChange.listId, currentChange.productIdentifier, ObfuscatedString(currentChange.noteId))
                buy.deltas.filterIsInstance<ShoppingListDelta.Unbuy>().firstOrNull()?.also {
                    unbuy.timestamp = it.timestamp
                }
                add(Executable {
                    UnbuyCommand(
                        shoppingListDao,
                        removeFromInventoryUseCase = removeFromInventoryUseCase,
                        incrementAddCountUseCase = incrementAddCountUseCase
                    ).invoke(delta = unbuy, index = currentChange.index, true)
                })
            }
        }
    }

    private fun getChangeMultipleBoughtUserCommand(buy: UndoMultipleBuy): List<Executable<ApplyResult>> {
        return mutableListOf<Executable<ApplyResult>>().apply {
            // The list id comes from change.shoppingListId for every item, while product, note and
            // bought user come from each item.
            buy.change.items.forEach { currentChange ->
                val user = ShoppingListDelta.ChangeBoughtUser(
                    buy.change.shoppingListId,
                    currentChange.productIdentifier,
                    ObfuscatedString(currentChange.noteId),
                    currentChange.boughtUserId
                )
                // As with unbuys, all items share the first ChangeBoughtUser delta's timestamp.
                buy.deltas.filterIsInstance<ShoppingListDelta.ChangeBoughtUser>().firstOrNull()?.also {
                    user.timestamp = it.timestamp
                }

                add(Executable { ChangeBoughtUserCommand(shoppingListDao).invoke(user) })
            }
        }

    }
}
