/*
 * Refreshes one shopping list's storage data on the IO dispatcher. It first waits for an immediate
 * shopping-list upload to finish. It then sends a download-and-apply-deltas command to the storage
 * sync service and maps the outcome to a success or a categorized failure.
 */
package com.briratia.hau.food.feature.storage.usecase.delta

import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListSyncService
import com.briratia.hau.food.feature.storage.business.sync.StorageSyncService
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.storage.business.sync.model.DownloadAndApplyResult
import com.briratia.hau.food.feature.storage.business.sync.model.DownloadError
import com.briratia.hau.food.feature.storage.business.sync.model.DownloadResult
import com.briratia.hau.food.feature.storage.business.sync.model.SyncServiceCommand
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class RefreshStorageUseCase(
    private val storageSyncService: StorageSyncService,
    private val shoppingListSyncService: ShoppingListSyncService,
) {

    /**
     * Result that callers receive; a failure carries one reason code.
     */
    sealed class RefreshStorageResult {
        object Success : RefreshStorageResult()
        data class Failure(val error: Error) : RefreshStorageResult()

        enum class Error {
            UserAccessDenied,
            ApiError,
            Offline,
        }
    }

    suspend operator fun invoke(shoppingListId: UUID): RefreshStorageResult = withContext(Dispatchers.IO) {

        // shopping lists are synchronized before the storage deltas are downloaded
        synchronizeShoppingLists()

        // The command carries only the list id; what comes back decides the mapping below.
        val result = storageSyncService.executeCommand(SyncServiceCommand.DownloadAndApplyDeltas(shoppingListId))

        // Only a DownloadAndApplyResult is inspected, and any other returned type counts as
        // success.
        when (result) {
            is DownloadAndApplyResult -> handleError(result)
            else -> RefreshStorageResult.Success
        }
    }

    /**
     * Suspends until the upload scheduler completes the deferred handed to it, so the delta
     * download never starts before that signal.
     */
    private suspend fun synchronizeShoppingLists() {
        val deferred = CompletableDeferred<Unit>()
        shoppingListSyncService.scheduleImmediateUpload(deferred)
        deferred.await()
    }

    private fun handleError(result: DownloadAndApplyResult): RefreshStorageResult {
        result.downloadResult.let { downloadResult ->
            return if (downloadResult is DownloadResult.Failure) {
                // Access denial is the only download error kept distinct; every other download
                // failure becomes ApiError.
                if (downloadResult.error is DownloadError.UserAccessDenied) {
                    RefreshStorageResult.Failure(RefreshStorageResult.Error.UserAccessDenied)
                } else {
                    RefreshStorageResult.Failure(RefreshStorageResult.Error.ApiError)
                }
            } else {
                // With a successful download, a null applyResult or null results list counts as
                // success, while a single ApplyResult.Failure among three results makes the whole
                // refresh ApiError.
                result.applyResult?.let { applyResult ->
                    val hasFailureResult = applyResult.results?.any { it is ApplyResult.Failure } == true
                    if (hasFailureResult) {
                        RefreshStorageResult.Failure(RefreshStorageResult.Error.ApiError)
                    } else {
                        RefreshStorageResult.Success
                    }
                } ?: RefreshStorageResult.Success
            }
        }
    }
}
