/*
 * Applies a batch of shopping list deltas and stores the ones that applied cleanly, all inside one
 * DAO transaction, then returns the apply results. An empty batch or an ongoing user deletion ends
 * the call early with CommandCompleted. Inside the transaction the apply command runs first, and
 * the errors it reports decide which deltas reach addDeltas.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResults
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.CommandCompleted
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceResult
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.toDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executes delta application and saving in one transaction.
 */
class SaveAndApplyShoppingListDeltasCommand(
    private val shoppingListDao: ShoppingListDao,
    private val applyDeltasCommand: ApplyShoppingListDeltasCommand,
    private val applicationPreferences: ApplicationPreferences
) {
    /**
     * Runs on the IO dispatcher. The SyncServiceResult return type lets the early exits return
     * CommandCompleted and the normal path return ApplyResults.
     */
    suspend operator fun invoke(deltas: List<ShoppingListDelta>): SyncServiceResult = withContext(Dispatchers.IO) {
        if (deltas.isEmpty()) {
            Log.e("Unable to apply deltas. No deltas given.")
            return@withContext CommandCompleted
        }

        // While this preference flag is set, nothing is applied or stored.
        if (applicationPreferences.isOngoingUserDeletion.get()) {
            Log.e("Unable to apply deltas. User deletion ongoing.")
            return@withContext CommandCompleted
        }

        Log.i("Saving and applying deltas $deltas")

        // Starts empty and is overwritten inside the transaction lambda, so the value can be
        // returned once the transaction block is done.
        var result = ApplyResults(emptyList())

        shoppingListDao.executeInTransaction {
            result = applyDeltasCommand(deltas)

            // Gathers the errors of every Failure result. A delta counts as failed when some
            // error's failedDelta equals it. For example, with deltas A, B and C and one error
            // naming B, only A and C are saved.
            val failedDeltas = result.results.filterIsInstance<ApplyResult.Failure>().flatMap { it.errors }
            if (failedDeltas.isEmpty()) {
                Log.i("Successfully applied all deltas. Saving deltas.")
                shoppingListDao.addDeltas(deltas.map { it.toDb() })
            } else {
                // Only deltas without an apply error are saved
                val (appliedDeltas, unappliedDeltas) = deltas.partition { delta ->
                    failedDeltas.none { error -> error.failedDelta == delta }
                }
                Log.e("Failed to apply deltas: $unappliedDeltas")
                Log.i("Successfully applied deltas: $appliedDeltas")
                shoppingListDao.addDeltas(appliedDeltas.map { it.toDb() })
            }
        }

        // Holds the results of all deltas, including failures, even though failed deltas were not
        // saved.
        result
    }
}
