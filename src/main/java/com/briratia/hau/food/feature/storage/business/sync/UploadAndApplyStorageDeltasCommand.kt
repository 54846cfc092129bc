/*
 * Uploads storage deltas to the server and then applies the same deltas locally, both on the IO
 * dispatcher. The combined result always holds the upload results, and applyResult stays null when
 * any upload failed.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.storage.business.model.StorageDelta
import com.briratia.hau.food.feature.storage.business.sync.model.UploadAndApplyResult
import com.briratia.hau.food.feature.storage.business.sync.model.UploadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UploadAndApplyStorageDeltasCommand(
    private val uploadDeltasCommand: UploadStorageDeltasCommand,
    private val applyDeltasCommand: ApplyStorageDeltasCommand
) {

    suspend operator fun invoke(deltas: List<StorageDelta>): UploadAndApplyResult =
        withContext(Dispatchers.IO) {
            val uploadResults = uploadDeltasCommand.invoke(deltas)
            // One failed shopping list stops the local apply for every delta, including those
            // whose lists uploaded successfully.
            if (uploadResults.results.any { it is UploadResult.Failure }) {
                return@withContext UploadAndApplyResult(uploadResult = uploadResults, applyResult = null)
            }

            val applyResults = applyDeltasCommand.invoke(deltas)
            UploadAndApplyResult(uploadResult = uploadResults, applyResult = applyResults)
        }
}
