/*
 * Runs the sync service's event loop, which waits on five receive channels at once and sends each
 * item to its matching handler.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceData
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.selects.select

internal suspend fun ShoppingListSyncService.applyWorkerLoop(
    userDeltaChannel: ReceiveChannel<SyncServiceData.UserChangeData>,
    notificationDeltaChannel: ReceiveChannel<SyncServiceData.NotificationData>,
    uploadResultChannel: ReceiveChannel<SyncServiceData.UploadResultData>,
    downloadResultChannel: ReceiveChannel<SyncServiceData.DownloadResultData>,
    syncStartUploadChannel: ReceiveChannel<Unit>,
) {
    // Handles one incoming event at a time, whichever channel delivers first.
    while (true) {
        // Each handler runs inside its clause and finishes before the next select, so events are
        // processed one at a time; when several channels are ready, select favours the earliest
        // listed clause, and a closed channel makes onReceive throw, ending the loop.
        select {
            userDeltaChannel.onReceive { applyUserDeltas(it) }
            notificationDeltaChannel.onReceive { applyNotificationDeltas(it) }
            uploadResultChannel.onReceive { applyUploadResult(it) }
            downloadResultChannel.onReceive { applyDownloadResult(it) }
            syncStartUploadChannel.onReceive { logSyncStartUpload() }
        }
    }
}
