/*
 * Applies an undo for a shopping-list action on the IO dispatcher. Inside one DAO transaction it
 * first removes the stored delta rows the action recorded. Only if the number of removed rows
 * equals the number of deltas does it run the commands the factory builds, then refresh widgets
 * once per affected list. An action with no deltas, or with deltas that don't match that count, is
 * logged, reported to Crashlytics and left undone.
 */
package com.briratia.hau.food.feature.shoppinglist.business.undo

import com.briratia.hau.food.core.extensions.getName
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.toDb
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListChangedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyUndoShoppingListActionCommand(
    private val shoppingListDao: ShoppingListDao,
    private val commandFactory: UndoShoppingListActionCommandFactory,
    private val updateWidgetListChangedUseCase: UpdateWidgetListChangedUseCase,
) {

    suspend operator fun invoke(action: ShoppingListUndoAction): Unit = withContext(Dispatchers.IO) {

        if (action.deltas.isEmpty()) {
            val exception =
                IllegalStateException("No deltas exist for undo action ${action.getName()}")
            Log.w(exception)
            Crashlytics.logException(exception)
            return@withContext
        }

        if (!deleteDeltas(action)) {
            val exception =
                IllegalStateException("Not all deltas exist in DB for undo action ${action.getName()}")
            Log.w(exception)
            Crashlytics.logException(exception)
            return@withContext
        }

        Log.i("Execute undo commands for ${action.getName()}")
        val commands = commandFactory.executables(action)
        // Commands run only after the delta check above has passed.
        commands.forEach { it.execute() }

        updateWidgets(action)
    }

    private suspend fun deleteDeltas(action: ShoppingListUndoAction): Boolean {

        var deletedDeltas = 0

        // Each removal matches on every field of the converted delta, so a row goes only if all
        // its columns equal the delta's; the counter adds up the counts removeDelta returns.
        shoppingListDao.executeInTransaction {
            action.deltas
                .forEach { delta ->
                    val dbDelta = delta.toDb()
                    deletedDeltas += shoppingListDao.removeDelta(
                        dbDelta.type,
                        dbDelta.listId,
                        dbDelta.deltaId,
                        dbDelta.name,
                        dbDelta.note,
                        dbDelta.quantity,
                        dbDelta.unit,
                        dbDelta.bought,
                        dbDelta.position,
                        dbDelta.categoryId,
                        dbDelta.locale,
                        dbDelta.synonymId,
                        dbDelta.boughtUserId,
                        dbDelta.addUserId,
                        dbDelta.timestamp
                    )
                }
        }

        Log.i("Deleted $deletedDeltas deltas for undo action ${action.getName()}")
        // Example: three deltas with only two matching rows gives 2 != 3, so false; a delta
        // matching two identical rows can also push the count past the size and fail.
        return deletedDeltas == action.deltas.size
    }

    private suspend fun updateWidgets(action: ShoppingListUndoAction) {

        // Grouping by list id and taking the keys leaves each id once, so two deltas on one list
        // cause a single widget update.
        action.deltas
            .groupBy { it.shoppingListId }
            .keys
            .forEach { updateWidgetListChangedUseCase(it) }
    }
}
