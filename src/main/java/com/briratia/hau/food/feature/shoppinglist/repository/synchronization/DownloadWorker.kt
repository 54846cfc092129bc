/*
 * Turns each download request into a download result: it fetches deltas through the service and
 * forwards them with the request's flags and response handle.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

internal class DownloadWorker(
    private val downloadRequestChannel: ReceiveChannel<SyncServiceData.DownloadRequestData>,
    private val service: ShoppingListSyncService,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The loop runs until the request channel is closed, and it handles requests one at a time
        // in order.
        for (msg in downloadRequestChannel) {
            val syncDeltas = service.downloadDeltas(msg)
            // When no deltas come back, nothing is sent and this code does not complete
            // msg.response.
            if (syncDeltas != null) {
                service.downloadResultChannel.send(
                    SyncServiceData.DownloadResultData(
                        syncDeltas,
                        msg.updateLastSelected,
                        msg.response,
                    ),
                )
            }
        }
    }
}
