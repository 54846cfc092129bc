/*
 * Unless a user deletion is in progress, saves and applies user deltas through a
 * SaveAndApplyDeltas command, hands the command's result to the caller's future, then schedules a
 * delayed upload.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceCommand
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceData
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceResult

internal suspend fun ShoppingListSyncService.applyUserDeltas(data: SyncServiceData.UserChangeData) {
    if (applicationPreferences.isOngoingUserDeletion.get()) {
        Log.i("Ignoring user deltas due to user being marked as deleted.")
        return
    }

    Log.i("Received user deltas")
    val command = SyncServiceCommand.SaveAndApplyDeltas(deltas = data.deltas)
    val result: SyncServiceResult = executeCommand(command)
    // The future is completed before the upload is scheduled, so the caller does not wait on the
    // upload step.
    data.resultFuture.complete(result)
    scheduleDelayedUpload()
}
