/*
 * Unless a user deletion is in progress, feeds an upload result into the command pipeline as
 * ProcessUploadResult, then starts queued downloads.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceCommand
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceData

internal suspend fun ShoppingListSyncService.applyUploadResult(data: SyncServiceData.UploadResultData) {
    if (applicationPreferences.isOngoingUserDeletion.get()) {
        Log.i("Ignoring upload results due to user being marked as deleted.")
        return
    }

    Log.i("Received upload result")
    val command = SyncServiceCommand.ProcessUploadResult(uploadResult = data.result)
    executeCommand(command)
    // Queued downloads start only after executeCommand returns, so they begin once the upload
    // result has been processed.
    startQueuedDownloads()
}
