package com.briratia.hau.food.feature.shoppinglist.business.sync.model

import com.briratia.hau.food.feature.shoppinglist.business.ListDownloadError
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListHashData
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListNotificationAction

import java.util.UUID

import kotlinx.coroutines.CompletableDeferred

/**
 * Inputs handled by the shopping list sync service. Variants with a CompletableDeferred let the
 * sender wait for the outcome; where that field is nullable, null means no caller is waiting.
 */
sealed class SyncServiceData {

    /**
     * Deltas and hash data received with a notification.
     */
    data class NotificationData(
        val deltas: List<ShoppingListDelta>,
        val hashData: ShoppingListHashData,
        val response: CompletableDeferred<ShoppingListNotificationAction>
    ) : SyncServiceData()

    /**
     * Request having uploaded all local changes.
     *
     * @property force Perform upload immediately / don't wait for next queue processor run.
     * @property limitRetries Limit number of retries in order to prevent immediate retry without waiting, e.g., during full sync process.
     * @property response The result of the upload process.
     */
    data class UploadRequestData(
        val force: Boolean,
        val limitRetries: Boolean,
        val response: CompletableDeferred<Unit>?
    ) : SyncServiceData()

    /**
     * Receive local changes and store them for synchronization in one single batch.
     */
    data class UserChangeData(
        val deltas: List<ShoppingListDelta>,
        val resultFuture: CompletableDeferred<SyncServiceResult>
    ) : SyncServiceData() {

        // Only the deltas are compared; the result future is ignored.
        override fun equals(other: Any?): Boolean {
            // Two requests with the same deltas count as equal even when their result futures
            // differ, so equality checks and hash-based collections treat them as one entry.
            val actual = (other as? UserChangeData) ?: return false
            return actual.deltas == this.deltas
        }

        /**
         * Hashes only the deltas to stay consistent with equals. Including the future would give
         * equal objects different hash codes.
         */
        override fun hashCode(): Int {
            return deltas.hashCode()
        }
    }

    /**
     * Receive result of any download request.
     */
    data class DownloadResultData(
        val result: DownloadResult,
        val updateLastSelected: Boolean,
        val response: CompletableDeferred<ListDownloadError>?
    ) : SyncServiceData()

    /**
     * Request having downloaded all remote changes.
     *
     * @property response The result of the download process.
     */
    data class DownloadRequestData(
        val shoppingListId: UUID,
        val updateLastSelected: Boolean,
        val response: CompletableDeferred<ListDownloadError>?
    ) : SyncServiceData()

    /**
     * Receive upload results.
     */
    data class UploadResultData(
        val result: UploadResults
    ) : SyncServiceData()
}
