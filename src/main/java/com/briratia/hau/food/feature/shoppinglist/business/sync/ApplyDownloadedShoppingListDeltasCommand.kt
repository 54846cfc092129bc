/*
 * Applies shopping list deltas received during sync to the local database and checks the outcome
 * against the hashes sent with them. Deltas are grouped per list, and each group is applied only
 * if the list's stored last sync version matches the sent old hash. A group that passes runs
 * inside one DAO transaction: the deltas are applied, results are split into successes and
 * failures, a hash of the updated list is compared with the sent new hash, and the stored sync
 * version is rewritten. Errors from all lists are merged into one SyncServiceResult.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.dateFromTimestamp
import com.briratia.hau.food.core.extensions.toBase64
import com.briratia.hau.food.core.extensions.toByteArray
import com.briratia.hau.food.core.extensions.toHexArray
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListHashData
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyDownloadedError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyDownloadedResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResults
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.ShowUserNotificationUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.DecodedShoppingListHash
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions.toHash
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions.toLogStringRepresentation
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions.toStringRepresentation

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyDownloadedShoppingListDeltasCommand(
    private val applyDeltasCommand: ApplyShoppingListDeltasCommand,
    private val shoppingListDao: ShoppingListDao,
    private val analytics: Analytics,
    private val showUserNotificationUseCase: ShowUserNotificationUseCase,
) {
    /**
     * Returns false when newHash is null, which happens when the list could not be reloaded after
     * applying. Otherwise the decoded bytes of the sent hash must equal the bytes of the local
     * ULong hash.
     */
    private fun doNewHashesMatch(smartHomeHash: String, newHash: ULong?): Boolean {
        return newHash?.let {
            val smartHomeDecodedHash = DecodedShoppingListHash.of(smartHomeHash)
            smartHomeDecodedHash.value.contentEquals(it.toByteArray())
        } ?: false
    }

    /**
     * Compares the locally stored hash of the shopping list before applying
     * the received deltas with the one send with the message.
     * @return True if the hashes match, false otherwise
     */
    fun doOldHashesMatch(smartHomeHash: String, lastSyncVersion: String): Boolean {
        // Both strings go through the same decoding, so the comparison is between decoded hash
        // values, not the raw strings.
        val smartHomeDecodedHash = DecodedShoppingListHash.of(smartHomeHash)
        val localDecodedHash = DecodedShoppingListHash.of(lastSyncVersion)
        if (smartHomeDecodedHash != localDecodedHash) {
            // A mismatch is reported to analytics and logged as a warning, not as an error,
            // because the caller then skips the deltas and treats the group as successful.
            analytics.logEvent(ShoppingListAnalytics.SyncResponseOldHashMismatch)

            Log.w(
                "Old Hash mismatch - Possible old message." +
                    "\nServer hash: $smartHomeHash - ${smartHomeDecodedHash.value.toHexArray()}" +
                    "\nLast Synced hash: $lastSyncVersion - ${localDecodedHash.value.toHexArray()}",
            )
            return false
        }
        return true
    }

    /**
     * Reloads the list with its items after the deltas were written and hashes it; returns null if
     * the list no longer exists, for example when removeBlankList deleted it.
     */
    private suspend fun getNewListHash(shoppingListId: UUID): ULong? {
        return shoppingListDao.getListWithItems(shoppingListId)?.let { localShoppingList ->
            val shoppingListHashSource = localShoppingList.toStringRepresentation()
            // The debug log holds the exact string the hash is built from, so a mismatch can be
            // traced to a differing field.
            Log.d("List hash string: $shoppingListHashSource")
            Log.i(localShoppingList.toLogStringRepresentation())
            localShoppingList.toHash().toULong()
        }
    }

    /**
     * Reports a hash mismatch after applying to analytics and Crashlytics and logs both hashes in
     * readable and hex form; localHash may be null, and then the calculated part prints as null.
     */
    private fun logNewHashMismatch(
        smartHomeHash: String,
        localHash: ULong?,
    ) {
        analytics.logEvent(ShoppingListAnalytics.SyncResponseNewHashMismatch)
        Crashlytics.logException(Exception("New hash mismatch after applying changes."))
        val decodedHash = DecodedShoppingListHash.of(smartHomeHash)
        Log.e(
            "Hash mismatch error after applying changes." +
                "\nServer hash: $smartHomeHash - ${decodedHash.value.toHexArray()}" +
                "\nCalculated hash: ${localHash?.toBase64()} - ${localHash?.toByteArray()
                    ?.toHexArray()}",
        )
    }

    /**
     * Resolves the results of the executed shopping list delta application.
     * @return the successfully applied shopping list deltas
     */
    @VisibleForTesting
    suspend fun processApplyResults(
        listId: UUID,
        applyResults: ApplyResults,
        receivedDeltas: List<ShoppingListDelta>,
    ): List<ShoppingListDelta> {
        // Find reasons for failed deltas in results
        val failedDeltaReasons = applyResults
            .results
            .filterIsInstance<ApplyResult.Failure>()
            .flatMap { result -> result.errors }

        // Quick check: If no reasons for failed deltas exist, all deltas were applied successfully
        if (failedDeltaReasons.isEmpty()) {
            Log.i("Successfully applied all deltas.")
            return receivedDeltas
        }

        // Split lists in failed and successful deltas
        val (successfulDeltas, failedDeltas) = receivedDeltas.partition { delta ->
            failedDeltaReasons.none { it.failedDelta == delta }
        }

        Log.e("Failed to apply deltas: $failedDeltas")
        Log.e("Failed with errors: $failedDeltaReasons")
        Log.i("Successfully applied deltas: $successfulDeltas")

        // Runs only when every received delta for this list failed.
        if (successfulDeltas.isEmpty()) {
            removeBlankList(listId)
        }

        return successfulDeltas
    }

    /**
     * Deletes the list only when it exists and its name is an empty string; a missing list or a
     * null name leaves the database unchanged.
     */
    private suspend fun removeBlankList(listId: UUID) {
        // A list without a name is deleted
        val list = shoppingListDao.getList(listId)
        if (list?.name?.isEmpty() == true) {
            Log.i("Deleting list that failed to sync")
            shoppingListDao.deleteList(listId)
        }
    }

    /**
     * Updates the lastSelected parameter of the shopping list to the last delta date
     */
    @WorkerThread
    @VisibleForTesting
    suspend fun updateLastSelected(
        shoppingListId: UUID,
        deltas: List<ShoppingListDelta>,
    ) {
        // Uses the delta with the largest timestamp; an empty delta list gives null and nothing is
        // written.
        deltas.maxByOrNull { it.timestamp }?.let {
            shoppingListDao.updateLastSelected(
                Date(dateFromTimestamp(it.timestamp).toInstant().toEpochMilli()),
                shoppingListId,
            )
        }
    }

    /**
     * Updates the last sync version of the shopping list
     */
    @WorkerThread
    @VisibleForTesting
    suspend fun updateLastSyncedVersion(
        smartHomeNewHash: String,
        smartHomeNewHashVersion: Int,
        shoppingList: ShoppingList,
    ) {
        // Writes only when the hash string or the version differs from what is stored, which
        // avoids a database update when both are unchanged.
        if (smartHomeNewHash != shoppingList.lastSyncVersion || smartHomeNewHashVersion != shoppingList.hashVersion) {
            Log.i("Update last sync version $smartHomeNewHash on list ${shoppingList.id}")
            shoppingListDao.updateLastSyncVersion(
                smartHomeNewHash,
                5,
                shoppingList.id,
            )
        }
    }

    /**
     * Applies the provided sync deltas on the local shopping lists and compares the hash values.
     */
    suspend operator fun invoke(
        receivedDeltas: List<ShoppingListDelta>,
        hashData: ShoppingListHashData,
        deltaSource: DeltaSource,
        updateListNavigationAfterSyncProcessed: Boolean,
    ): SyncServiceResult = withContext(Dispatchers.IO) {
        // The received deltas are grouped by the shopping list id
        receivedDeltas
            .groupBy { it.shoppingListId }
            .map { (shoppingListId, deltas) ->
                val localShoppingList = shoppingListDao.getList(shoppingListId)
                // A delta for a list that is not stored locally yields a ShoppingListDoesNotExist
                // error for that list; other groups are still processed.
                if (localShoppingList == null) {
                    ApplyDownloadedResult.Failure(
                        listOf(ApplyDownloadedError.ShoppingListDoesNotExist(shoppingListId)),
                    )
                } else {
                    if (doOldHashesMatch(hashData.oldHash, localShoppingList.lastSyncVersion)) {
                        // Set inside the transaction lambda and read after it, because the
                        // lambda's own result is not used to carry the outcome.
                        var failed = false
                        // Applying, hashing and updating the sync version share one transaction,
                        // so the new hash is computed from the state this transaction has just
                        // written.
                        shoppingListDao.executeInTransaction {
                            // Apply deltas on local shopping list
                            val applyResults = applyDeltasCommand(deltas)
                            // processApplyResults may delete a list whose name is empty when all
                            // of its deltas failed, so the following hash lookup can return null.
                            val successfulDeltas = processApplyResults(
                                localShoppingList.id,
                                applyResults,
                                deltas,
                            )

                            // Based on the applied deltas, create a new list hash from the updated shopping list
                            val newHash = getNewListHash(shoppingListId)
                            // Compare the newly created hash to the new hash sent by SmartHome
                            // for the shopping lists
                            val smartHomeHash = hashData.newHash!!
                            val doHashesMatch = doNewHashesMatch(smartHomeHash, newHash)

                            // The sync version is rewritten from the locally computed hash,
                            // encoded as Base64, whether or not it matched the sent hash, and only
                            // when both the local hash and the sent version are present.
                            newHash?.let { hash ->
                                hashData.newHashVersion?.toInt()?.let { version ->
                                    updateLastSyncedVersion(
                                        hash.toBase64(),
                                        version,
                                        localShoppingList,
                                    )
                                }
                            }

                            if (!doHashesMatch) {
                                logNewHashMismatch(smartHomeHash, newHash)
                                // The mismatch is turned into a HashMismatch error once the
                                // transaction has finished.
                                failed = true
                            } else {
                                if (updateListNavigationAfterSyncProcessed) {
                                    // The last-selected date moves to the newest delta's timestamp
                                    // only when the caller asks for it, and only when the hashes
                                    // match.
                                    updateLastSelected(localShoppingList.id, deltas)
                                }

                                // The notification receives only the deltas that were applied, not
                                // the failed ones.
                                showUserNotificationUseCase(
                                    localShoppingList.id,
                                    localShoppingList.name,
                                    successfulDeltas,
                                    deltaSource,
                                )
                            }
                        }

                        if (failed) {
                            ApplyDownloadedResult.Failure(
                                listOf(
                                    ApplyDownloadedError.HashMismatch(
                                        shoppingListId,
                                    ),
                                ),
                            )
                        } else {
                            ApplyDownloadedResult.Success
                        }
                    } else {
                        // Old hash mismatch, possibly an old message: the deltas are skipped
                        ApplyDownloadedResult.Success
                    }
                }
            }
            .filterIsInstance<ApplyDownloadedResult.Failure>()
            .let { failures ->
                if (failures.isEmpty()) {
                    ApplyDownloadedResult.Success
                } else {
                    // With one missing list X and one hash mismatch on list Y, the result is a
                    // single Failure holding [ShoppingListDoesNotExist(X), HashMismatch(Y)].
                    ApplyDownloadedResult.Failure(failures.flatMap { it.errors })
                }
            }
    }
}
