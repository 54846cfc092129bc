/*
 * Applies a batch of shopping list deltas, one list at a time. For each list it runs the
 * factory-built executables inside one DAO transaction and notifies the widget. It then merges any
 * failure errors into one result per list.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResults
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListChangedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class ApplyShoppingListDeltasCommand(
    private val shoppingListDao: ShoppingListDao,
    private val commandFactory: ApplyShoppingListDeltaCommandFactory,
    private val updateWidgetListChangedUseCase: UpdateWidgetListChangedUseCase,
) : KoinComponent{

    suspend operator fun invoke(shoppingListDeltas: List<ShoppingListDelta>): ApplyResults {
        return withContext(Dispatchers.IO) {
            Log.i("Apply Shopping list deltas: $shoppingListDeltas")
            // groupBy keeps each list's deltas in their original order, so one transaction covers
            // all of that list's commands.
            val listDeltaMap = shoppingListDeltas.groupBy { it.shoppingListId }
            val executables = listDeltaMap.mapValues { entry ->
                entry.value.flatMap { listDelta ->
                    commandFactory.createApplyDeltaCommands(listDelta)
                }
            }

            val results = executables.map { (shoppingListId, executables) ->
                var result = emptyList<ApplyResult>()
                // The result is a var assigned inside the block so it can be read after the
                // transaction.
                shoppingListDao.executeInTransaction {
                    result = executables.map { executable -> executable.execute() as ApplyResult }
                }
                // The widget is updated once per list, whether or not the results hold failures.
                updateWidgetListChangedUseCase(shoppingListId)
                val failures = result.filterIsInstance<ApplyResult.Failure>()
                val errors = failures.flatMap { it.errors }
                // For example, Success, Failure([a]) and Failure([b, c]) give Failure(listId, [a,
                // b, c]). A Failure carrying no errors counts as success.
                if (errors.isEmpty()) ApplyResult.Success(shoppingListId)
                else ApplyResult.Failure(shoppingListId, errors)
            }

            ApplyResults(results)
        }
    }
}
