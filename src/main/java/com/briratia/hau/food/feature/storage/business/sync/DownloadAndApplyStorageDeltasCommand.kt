/*
 * Downloads a shopping list's storage deltas and applies them to local storage only when the
 * download succeeds, returning both outcomes together in one result.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.storage.business.sync.model.DownloadAndApplyResult
import com.briratia.hau.food.feature.storage.business.sync.model.DownloadResult
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads storage deltas from the backend and applies them to transfer the new states into the local storage.
 */
class DownloadAndApplyStorageDeltasCommand(
    private val downloadDeltasCommand: DownloadStorageDeltasCommand,
    private val applyDeltasCommand: ApplyStorageDeltasCommand
) {

    /**
     * The whole sequence runs on the IO dispatcher.
     */
    suspend operator fun invoke(shoppingListId: UUID): DownloadAndApplyResult = withContext(Dispatchers.IO) {
        val downloadResult = downloadDeltasCommand(shoppingListId)
        // On failure the apply step is skipped and its slot in the result stays null.
        return@withContext when (downloadResult) {
            is DownloadResult.Failure -> DownloadAndApplyResult(downloadResult, null)
            is DownloadResult.Success -> {
                // Reached only on success, so the apply command never sees deltas from a failed or
                // invalid download.
                val applyResults = applyDeltasCommand(downloadResult.deltas)
                DownloadAndApplyResult(downloadResult, applyResults)
            }
        }
    }

}
