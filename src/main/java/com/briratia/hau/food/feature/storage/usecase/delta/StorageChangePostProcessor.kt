/*
 * After a batch of storage changes, clears the expiration fields on an item's non-freezer location
 * infos whenever that item is moved into the freezer. processChanges is the entry point: it passes
 * an earlier failure, or a batch with no compartment changes, straight through, and otherwise runs
 * the clearing on the IO dispatcher. Each repository update produces a result, and extractResult
 * folds all of them so that the last failure wins and success is returned otherwise.
 */
package com.briratia.hau.food.feature.storage.usecase.delta

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageLocationInfo
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.repository.StorageResult
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase.StorageChangeResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StorageChangePostProcessor(
    private val storageRepository: StorageRepository
) {

    private suspend fun clearExpirationInfoIfRequired(
        change: StorageChange.SetStorageItemCompartment
    ): StorageChangeResult {
        // Only a move into the Freezer triggers clearing; any other target compartment counts as
        // success with no repository call.
        if (change.newCompartmentType != StorageCompartmentType.Freezer) {
            return StorageChangeResult.Success
        }

        // A failed lookup is treated as having no locations, so the method then returns Success
        // without reporting the read error.
        val storageLocationInfos: List<StorageLocationInfo> =
            when (
                val result = storageRepository.getStorageLocationInfo(change.storageItemId)
            ) {
                is StorageResult.Error -> emptyList()
                is StorageResult.Success -> result.value
            }

        // Locations already in the freezer keep their expiration data; only the others are
        // cleared.
        val storageLocationInfosShouldClearExpirationInfo = storageLocationInfos
            .filter { it.compartmentType != StorageCompartmentType.Freezer }

        val results = mutableListOf<StorageChangeResult>()
        for (storageLocationInfo in storageLocationInfosShouldClearExpirationInfo) {
            // Updates run one at a time; a failed update is recorded and the loop continues with
            // the remaining locations.
            val result =
                storageRepository.updateStorageLocationInfo(
                    storageLocationInfo.copy(
                        defaultExpirationTime = null,
                        customExpirationTime = null,
                        hasExpiration = null

                    )
                )
            when (result) {
                is StorageResult.Error -> {
                    results.add(
                        StorageChangeResult.Failure(
                            listOf(StorageChangeResult.Error.PersistenceError)
                        )
                    )
                }
                is StorageResult.Success -> {
                    results.add(StorageChangeResult.Success)
                }
            }
        }

        // With nothing to clear, results is empty and the fold yields Success.
        return extractResult(results)
    }

    // Returns the last failure in the list, or success if there is none.
    private fun extractResult(
        results: List<StorageChangeResult>
    ): StorageChangeResult {
        // Example: [Success, Failure A, Success, Failure B] yields Failure B; earlier failures are
        // dropped, not merged.
        return results
            .asSequence()
            .fold<StorageChangeResult, StorageChangeResult>(
                initial = StorageChangeResult.Success,
                operation = { acc, item ->
                    if (item is StorageChangeResult.Failure) {
                        item
                    } else {
                        acc
                    }
                }
            )
    }

    private suspend fun postProcessSetStorageItemCompartmentChanges(
        changes: List<StorageChange.SetStorageItemCompartment>
    ): StorageChangeResult {
        return withContext(Dispatchers.IO) {
            // Changes are processed sequentially in list order, and a failure does not stop the
            // later ones.
            val results = changes.map { clearExpirationInfoIfRequired(it) }

            extractResult(results)
        }
    }

    suspend fun processChanges(
        intermediateResult: StorageChangeResult,
        changes: List<StorageChange>
    ): StorageChangeResult {
        return withContext(Dispatchers.IO) {
            // An earlier failure short-circuits the call, so no expiration info is cleared.
            if (intermediateResult is StorageChangeResult.Failure) {
                return@withContext intermediateResult
            }

            val setStorageItemCompartmentChanges = changes
                .filterIsInstance<StorageChange.SetStorageItemCompartment>()
            if (setStorageItemCompartmentChanges.isEmpty()) {
                return@withContext intermediateResult
            }

            // Here intermediateResult is not a Failure, and the post-processing result replaces
            // it.
            postProcessSetStorageItemCompartmentChanges(setStorageItemCompartmentChanges)
        }
    }
}
