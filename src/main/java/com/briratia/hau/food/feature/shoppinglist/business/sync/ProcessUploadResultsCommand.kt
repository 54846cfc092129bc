/*
 * Applies the server's per-list upload results to the local database on the IO dispatcher. For
 * each successful list, the uploaded deltas are deleted together with a sync-version update, and
 * list-removal deltas then delete the list and cancel its notifications. Failures are only logged.
 * After the loop, at most one household refresh runs, and CommandCompleted is returned whatever
 * the outcomes.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.core.extensions.toBase64
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.notification.HouseholdNotificationType
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.CommandCompleted
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.UploadError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.UploadResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.UploadResults
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListWithItems
import com.briratia.hau.food.feature.shoppinglist.repository.UpdateHouseholdsManager
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.toDb

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessUploadResultsCommand(
    private val shoppingListDao: ShoppingListDao,
    private val updateHouseholdsManager: UpdateHouseholdsManager,
    private val notificationHandler: NotificationHandler
) {

    /**
     * Results are handled one list at a time, so a failure never stops later successes from being
     * applied.
     */
    suspend operator fun invoke(results: UploadResults): SyncServiceResult = withContext(Dispatchers.IO) {
        Log.i("Processing upload result: $results")

        for (result in results.results) {
            when (result) {
                is UploadResult.Success -> {
                    updateShoppingListOnSuccess(result.shoppingListId, result.newHash, result.deltas)
                }
                is UploadResult.Failure -> {
                    Log.e("Error uploading deltas for ${result.shoppingListId}: ${result.error}")
                }
            }
        }

        updateListsIfNeeded(results.results)

        CommandCompleted
    }

    private suspend fun updateLastSyncedVersion(
        lastSyncVersion: String,
        items: ShoppingListWithItems
    ) {
        // The branches are checked in order, so a list whose hashVersion is not 5 gets the reset
        // value and the uploaded version is ignored. With hashVersion 5, stored "a1" and new "b2"
        // writes "b2", while equal values write nothing.
        when {
            items.hashVersion != 5 -> {
                Log.i("Invalidate last sync version on list ${items.id}")
                shoppingListDao.updateLastSyncVersion(
                    0UL.toBase64(),
                    5,
                    items.id
                ) //update local version in db
            }
            lastSyncVersion != items.lastSyncVersion -> {
                Log.i("Update last sync version $lastSyncVersion on list ${items.id}")
                shoppingListDao.updateLastSyncVersion(
                    lastSyncVersion,
                    5,
                    items.id
                )
            }
        }
    }

    private suspend fun updateListsIfNeeded(results: List<UploadResult>) {

        // Because `any` stops at the first match, several denied lists still cause a single
        // refresh.
        val isUpdateHouseholdsRequired = results.any { result ->
            result is UploadResult.Failure && result.error == UploadError.ShoppingListAccessDenied
        }

        if (isUpdateHouseholdsRequired) {
            updateHouseholdsManager.updateHouseholds()
        }
    }

    private suspend fun updateShoppingListOnSuccess(
        shoppingListId: UUID,
        lastSyncVersion: String,
        deltas: List<ShoppingListDelta>
    ) {

        // The list is read before the transaction; its hashVersion and lastSyncVersion are what
        // updateLastSyncedVersion compares against.
        val list = shoppingListDao.getListWithItems(shoppingListId) ?: run {
            Log.e("Cannot remove deltas for list $shoppingListId - No such list.")
            return
        }

        Log.i("Removing deltas from db: $deltas")
        // Delta removal and the sync-version write run inside one executeInTransaction block.
        shoppingListDao.executeInTransaction {
            // Each delta's id is overwritten with its primaryKey, so removeDeltas receives rows
            // keyed like the stored ones.
            val successfulDeltas = deltas.map { delta ->
                delta.toDb().copy(id = delta.primaryKey)
            }

            shoppingListDao.removeDeltas(successfulDeltas)
            updateLastSyncedVersion(lastSyncVersion, list)
        }


        // This step runs after the transaction and cancels every HouseholdNotificationType for
        // each removed list.
        deltas.filter { it.isDeleteList() }.forEach { delta ->
            shoppingListDao.removeList(delta.shoppingListId)
            notificationHandler.cancelNotifications(delta.shoppingListId, HouseholdNotificationType.values().asList())
        }
    }

    /**
     * A RemoveUser delta with a null or empty userId counts as removing the whole list.
     */
    fun ShoppingListDelta.isDeleteList() = this is ShoppingListDelta.RemoveUser && userId.isNullOrEmpty()
}
