/*
 * Applies storage deltas as one batch and reports one result per shopping list. Deltas are grouped
 * by shopping list id, and the factory turns each delta into executables. A list that the
 * repository cannot find gets a ShoppingListDoesNotExist failure. For every other list, its
 * executables run inside one DAO transaction, and the last update time is stored when none of them
 * fail. The per-list results are then merged into a single Success or a Failure that carries all
 * errors, and the whole call runs on the IO dispatcher.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.sync.Executable
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.StorageDelta
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyError
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResults
import com.briratia.hau.food.feature.storage.business.sync.model.SyncServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.OffsetDateTime
import java.util.UUID

class ApplyStorageDeltasCommand(
    private val storageDao: StorageDao,
    private val storagePreferences: StoragePreferences,
    private val commandFactory: ApplyStorageDeltaCommandFactory,
    private val shoppingListRepository: ShoppingListRepository
) {

    // The update time is only stored when no command of the shopping list failed.
    private fun updateLastStorageUpdateTime(results: List<ApplyResult>, shoppingListId: UUID) {
        // An empty result list yields no failures, so a list whose deltas produced no executables
        // still gets its time stored.
        val failures = results.filterIsInstance<ApplyResult.Failure>()
            .map { it.errors }
            .flatten()
        if (failures.isEmpty()) {
            val now = OffsetDateTime.now()
            storagePreferences.setLastStorageUpdate(shoppingListId, now)
        }
    }

    suspend operator fun invoke(storageDeltas: List<StorageDelta>): ApplyResults =
        withContext(Dispatchers.IO) {
            Log.i("Apply storage deltas: $storageDeltas")

            // groupBy keeps the first-appearance order of the lists and the input order of the
            // deltas within each list, so executables later run in the same order the deltas
            // arrived.
            val categorizedDeltas = storageDeltas.groupBy {
                it.shoppingListId
            }

            // Each delta may expand to zero or more executables; flatMap concatenates them in
            // delta order.
            val function: (List<StorageDelta>) -> List<Executable<SyncServiceResult>> =
                { deltas ->
                    deltas.flatMap {
                        commandFactory.createApplyDeltaCommands(it)
                    }
                }
            val categorizedExecutables = categorizedDeltas.mapValues { entry ->
                function(entry.value)
            }

            val applyResults = categorizedExecutables.map { entry ->
                val shoppingListId = entry.key
                val executables = entry.value
                // By this point the factory has already run for every delta, including the deltas
                // of a list that turns out to be missing.
                val shoppingList = shoppingListRepository.getList(shoppingListId)
                if (shoppingList == null) {
                    shoppingListId to listOf(
                        ApplyResult.Failure(
                            shoppingListId,
                            listOf(ApplyError.ShoppingListDoesNotExist(shoppingListId))
                        )
                    )
                } else {
                    // Filled from inside the transaction block because the block's own return
                    // value is not used.
                    var results: List<ApplyResult> = emptyList()
                    storageDao.executeInTransaction {
                        val appliedResults = executables.map {
                            // If an executable returns a SyncServiceResult that is not an
                            // ApplyResult, this cast throws ClassCastException and ends the whole
                            // invoke.
                            it.execute() as ApplyResult
                        }
                        results = appliedResults
                    }
                    updateLastStorageUpdateTime(results, shoppingListId)
                    shoppingListId to results
                }
            }

            // Results [Success, Failure(a,b), Failure(c)] become Failure(id,[a,b,c]), while
            // all-Success results become Success(id).
            val finalResults = applyResults.map {
                val failures = it.second.filterIsInstance<ApplyResult.Failure>()
                    .map { err -> err.errors }
                if (failures.isEmpty()) {
                    ApplyResult.Success(it.first)
                } else {
                    ApplyResult.Failure(it.first, failures.flatten())
                }
            }
            ApplyResults(finalResults)
        }
}
