/*
 * Runs one scheduled upload: it skips the upload while the user is being deleted, otherwise it
 * waits the given delay and then runs an UploadAttempt.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.core.log.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class UploadWorkerRun(
    private val service: ShoppingListSyncService,
    private val response: CompletableDeferred<Unit>?,
    private val delayMillis: Long,
    private val syncStartUploadChannel: SendChannel<Unit>,
    private val limitRetries: Boolean,
) {
    suspend operator fun invoke() {
        // The caller's deferred is still completed on this skip path, so anyone awaiting it is
        // released.
        if (service.applicationPreferences.isOngoingUserDeletion.get()) {
            Log.i("Ignoring upload worker due to user being marked as deleted.")
            response?.complete(Unit)
            return
        }

        // This delay can be cancelled, so cancelling during the wait skips the upload completely,
        // unlike the NonCancellable block below.
        delay(delayMillis)

        // Once started, the upload runs to completion even if this worker is cancelled.
        withContext(NonCancellable) {
            UploadAttempt(
                syncStartUploadChannel = syncStartUploadChannel,
                service = service,
                limitRetries = limitRetries,
                response = response,
            ).invoke()
        }
    }
}
