/*
 * Reads upload requests from a channel until it closes and launches one upload coroutine per
 * request, first cancelling and joining the coroutine launched for the previous request, so at
 * most one upload is pending at a time. Forced requests upload at once, and the others wait 7000
 * ms. If an earlier request's response deferred is still incomplete when a newer request arrives,
 * it is chained to the newer upload's outcome, so callers of replaced requests are still notified.
 * The upload itself is done by UploadWorkerRun.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.uploadWorker(
    uploadRequestChannel: ReceiveChannel<SyncServiceData.UploadRequestData>,
    service: ShoppingListSyncService,
    syncStartUploadChannel: SendChannel<Unit>
) {
    var lastJob: Job? = null
    var lastResponse: CompletableDeferred<Unit>? = null
    for (request in uploadRequestChannel) {
        Log.i("Received request for ${if (request.force) "forced" else ""} upload")
        // A new request replaces a still pending delayed upload
        lastJob?.let { it.cancelAndJoin() }
        // A replaced request's response is completed by the upload that replaces it
        val pending = lastResponse?.takeIf { !it.isCompleted }
        // A request without its own response adopts the pending one, so the new upload completes
        // the replaced caller directly.
        val response = request.response ?: pending
        // Chaining is needed only when two distinct deferreds exist; the pending one then
        // completes normally or with the newer response's failure cause.
        if (pending != null && response != null && response !== pending) {
            response.invokeOnCompletion { cause ->
                if (cause == null) pending.complete(Unit) else pending.completeExceptionally(cause)
            }
        }
        lastResponse = response
        lastJob = delayedUpload(
            service = service,
            delay = if (request.force) 0 else 7000L,
            limitRetries = request.limitRetries,
            syncStartUploadChannel = syncStartUploadChannel,
            response = response)
    }
}

private fun CoroutineScope.delayedUpload(
    service: ShoppingListSyncService,
    delay: Long,
    limitRetries: Boolean,
    syncStartUploadChannel: SendChannel<Unit>,
    response: CompletableDeferred<Unit>?
) = launch(CoroutineName("delayed upload")) {
    UploadWorkerRun(
        response = response,
        delayMillis = delay,
        syncStartUploadChannel = syncStartUploadChannel,
        limitRetries = limitRetries,
        service = service
    )()
}
