/*
 * Runs a single delta upload: it signals the start, executes the upload command, publishes the
 * results, and then completes the optional caller deferred.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceCommand
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceData
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.UploadResults
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.SendChannel

internal class UploadAttempt(
    private val syncStartUploadChannel: SendChannel<Unit>,
    private val service: ShoppingListSyncService,
    private val limitRetries: Boolean,
    private val response: CompletableDeferred<Unit>?,
) {
    suspend operator fun invoke() {
        // The start signal is sent before the upload begins, and this call can suspend until the
        // channel accepts it.
        syncStartUploadChannel.send(Unit)
        // The cast assumes this command returns UploadResults, and any other result type throws
        // ClassCastException.
        val result = service.executeCommand(
            SyncServiceCommand.UploadDeltas(limitRetries)
        ) as UploadResults

        service.uploadResultChannel.send(SyncServiceData.UploadResultData(result))
        // The deferred completes only after the result is published, so a caller that awaits it
        // knows the result has been sent.
        response?.complete(Unit)
    }
}
