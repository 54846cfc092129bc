/*
 * Turns a batch of storage edits into sync deltas, sends them through the sync service, and
 * reduces the service's answer to either success or a list of errors. Changes first pass through
 * the pre-processor. Each remaining change is then mapped one-to-one to a StorageDelta, and all
 * deltas go out in a single UploadAndApplyDelta command. The upload-and-apply result is
 * classified, and the post-processor gets that classification together with the caller's original,
 * unprocessed change list.
 */
package com.briratia.hau.food.feature.storage.usecase.delta

import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.core.extensions.timestampFromDate
import com.briratia.hau.food.feature.storage.business.sync.StorageSyncService
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.storage.business.sync.model.SyncServiceCommand
import com.briratia.hau.food.feature.storage.business.sync.model.UploadAndApplyResult
import com.briratia.hau.food.feature.storage.business.sync.model.UploadError
import com.briratia.hau.food.feature.storage.business.sync.model.UploadResult
import com.briratia.hau.food.feature.storage.business.model.StorageDelta

public class ChangeStorageUseCase constructor(
    private val storageSyncService: StorageSyncService,
    private val preProcessor: StorageChangePreProcessor,
    private val postProcessor: StorageChangePostProcessor,
) {

    /**
     * Invoking the use case delegates to performChanges, so callers can simply write
     * useCase(changes).
     */
    public suspend operator fun invoke(changes: List<StorageChange>): StorageChangeResult {
        return performChanges(changes)
    }

    private suspend fun performChanges(changes: List<StorageChange>): StorageChangeResult {
        // Only the pre-processed list is turned into deltas and sent, while the post-processor
        // later receives the original list passed in by the caller.
        val preProcessedChanges = preProcessor.processChanges(changes)

        val syncServiceCommand = SyncServiceCommand.UploadAndApplyDelta(
            preProcessedChanges.map(::toDelta)
        )
        val result = storageSyncService.executeCommand(syncServiceCommand)
        // Any result that is not an UploadAndApplyResult is reported as Success right away, and
        // the post-processor is not called on that path.
        if (result !is UploadAndApplyResult) return StorageChangeResult.Success
        val storageChangeResult = processResult(result)
        return postProcessor.processChanges(storageChangeResult, changes)
    }

    private fun processResult(result: UploadAndApplyResult): StorageChangeResult {
        // Upload failures are checked before apply failures, so when both are present only the
        // upload errors appear in the returned Failure.
        val uploadErrors = result.uploadResult.results.filterIsInstance<UploadResult.Failure>()
        // Safe calls make this null when the apply result itself is absent.
        val applyErrors =
            result.applyResult?.results?.filterIsInstance<ApplyResult.Failure>()

        return when {
            uploadErrors.isNotEmpty() -> {
                // Each upload failure yields exactly one error, keeping order and duplicates. For
                // example, one StorageAlreadyUpdated failure followed by a failure of any other
                // kind gives Failure([StorageAlreadyUpdated, ApiError]).
                val modelErrors = uploadErrors.map {
                    when (it.error) {
                        is UploadError.StorageAlreadyUpdated -> StorageChangeResult.Error.StorageAlreadyUpdated
                        is UploadError.UserAccessDenied -> StorageChangeResult.Error.UserAccessDenied
                        else -> StorageChangeResult.Error.ApiError
                    }
                }
                StorageChangeResult.Failure(modelErrors)
            }

            // Apply failures are not inspected further: one or many of them collapse into a single
            // ApiError.
            !applyErrors.isNullOrEmpty() -> StorageChangeResult.Failure(listOf(StorageChangeResult.Error.ApiError))

            else -> StorageChangeResult.Success
        }
    }

    /**
     * Maps each change kind to the delta of the same shape. Optional expiration dates go through
     * timestampFromDate only when present and stay null otherwise. For created items, a productId
     * for which isNullOrEmpty holds is sent as null, and productName is folded to its name with an
     * empty string as the fallback. The test-item variant passes addedDate and productName through
     * unchanged.
     */
    private fun toDelta(change: StorageChange): StorageDelta =
        when (change) {
            is StorageChange.EnableCompartment -> StorageDelta.AddCompartment(
                change.shoppingListId,
                change.compartmentType
            )

            is StorageChange.DisableCompartment -> StorageDelta.DeleteCompartment(
                change.shoppingListId,
                change.compartmentType
            )

            is StorageChange.SetCompartmentRemovalConfiguration -> StorageDelta.SetCompartmentRemovalConfiguration(
                change.shoppingListId, change.compartmentType, change.configuration
            )

            is StorageChange.SetStorageItemNote -> StorageDelta.SetStorageItemNote(
                change.shoppingListId,
                change.compartmentType,
                change.storageItemId,
                change.note
            )

            is StorageChange.SetStorageItemQuantityAndUnit -> StorageDelta.SetStorageItemQuantityAndUnit(
                change.shoppingListId,
                change.compartmentType,
                change.storageItemId,
                change.quantity,
                change.unit
            )

            is StorageChange.SetStorageItemExpirationDate -> StorageDelta.SetStorageItemExpirationDate(
                change.shoppingListId,
                change.compartmentType,
                change.storageItemId,
                change.defaultExpirationDate?.let { timestampFromDate(it) },
                change.customExpirationDate?.let { timestampFromDate(it) },
                change.hasExpiration,
            )

            is StorageChange.SetStorageItemCompartment -> StorageDelta.SetStorageItemCompartment(
                change.shoppingListId,
                change.currentCompartmentType,
                change.newCompartmentType,
                change.storageItemId
            )

            is StorageChange.DeleteStorageItem -> StorageDelta.DeleteStorageItem(
                change.shoppingListId,
                change.compartmentType,
                change.storageItemId
            )

            is StorageChange.SetNoExpirationRemovalOptionConfiguration -> StorageDelta.SetNoExpirationRemovalConfiguration(
                change.shoppingListId, change.noExpirationConfiguration
            )

            is StorageChange.CreateStorageItem -> StorageDelta.CreateStorageItem(
                shoppingListId = change.shoppingListId,
                storageItemId = change.storageItemId,
                productId = change.productId.takeUnless { it.isNullOrEmpty() },
                productName = change.productName.fold({ "" }) { it.name },
                categoryId = change.categoryId,
                synonymId = change.synonymId,
                addedDate = timestampFromDate(change.addedDate),
                quantity = change.quantity,
                unit = change.unit,
                note = change.note,
            )

            is StorageChange.AddTestStorageItem -> StorageDelta.AddTestStorageItem(
                shoppingListId = change.shoppingListId,
                storageItemId = change.storageItemId,
                productId = change.productId.takeUnless { it.isNullOrEmpty() },
                productName = change.productName,
                compartmentType = change.compartmentType,

                addedDate = change.addedDate,
                userId = change.userId,
            )
        }

    /**
     * Success is a single shared object, so it can be matched or compared by identity. Failure is
     * a data class, so two failures with equal error lists compare equal.
     */
    public sealed class StorageChangeResult {
        public object Success : StorageChangeResult()
        public data class Failure(val errors: List<Error>) : StorageChangeResult()

        /**
         * These are the error kinds a Failure can carry; processResult maps every unrecognised
         * upload error and every apply failure to ApiError.
         */
        public enum class Error {
            StorageAlreadyUpdated,
            ApiError,
            PersistenceError,
            UserAccessDenied
        }
    }
}
