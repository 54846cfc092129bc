/*
 * Uploads locally stored shopping list deltas to the web service, one request per list, and
 * collects one outcome per request. When pending deltas exist, they are converted to domain deltas
 * and grouped by list id. Each group is then wrapped in a bundle that carries the list's last
 * synced hash and a hash recomputed from its current local contents. When no deltas exist, every
 * list whose hash version is below 5 is sent an empty bundle instead, so its hash can be upgraded.
 * Each web service response becomes either a Success with the new hash or a Failure with a typed
 * error, and all of this runs on the IO dispatcher.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.extensions.toBase64
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDeltaBundle
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.UploadError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.UploadResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.UploadResults
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListWithItems
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListAccessDeniedException
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions.toHash
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions.toLogStringRepresentation
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions.toStringRepresentation
import com.briratia.hau.food.feature.shoppinglist.repository.toApiDelta
import com.briratia.hau.food.feature.shoppinglist.repository.toDomain

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadShoppingListDeltasCommand(
    private val webService: ShoppingListWebService,
    private val shoppingListDao: ShoppingListDao,
    private val runtimeBehavior: RuntimeBehavior,
) {
    /**
     * limitRetries is passed through unchanged as the isCommand flag of putDeltas, so its effect
     * is decided by the web service.
     */
    suspend operator fun invoke(limitRetries: Boolean): UploadResults = withContext(Dispatchers.IO) {
        val dbDeltas = shoppingListDao.getDeltas()
        return@withContext if (dbDeltas.isNotEmpty()) {
            //  uploading deltas

            UploadResults(
                dbDeltas
                    .mapNotNull { it.toDomain() }
                    .groupBy { it.shoppingListId }
                    .map { (listId, deltas) -> uploadDeltas(listId, deltas, limitRetries) }
            )
        } else {
            //  upgrading hash

            UploadResults(
                shoppingListDao.getLists()
                    .filter { it.hashVersion < 5 }
                    .map { list ->
                        Log.i("Send empty delta list to upgrade hash for ${list.id}.")
                        uploadDeltas(list.id, emptyList(), limitRetries)
                    }
            )
        }
    }

    private fun ShoppingListWithItems.getLastSyncVersion(): String = when {
        // A list that has never been synced has an empty lastSyncVersion, so zero encoded in
        // base64 is sent as its old hash instead.
        lastSyncVersion.isEmpty() -> 0UL.toBase64()
        else -> lastSyncVersion
    }

    private fun ShoppingListWithItems.logUpload(deltas: List<ShoppingListDelta>) {
        // The hash is computed here only for the log line, and toDeltaBundle computes it again
        // from the same list.
        val hashUpToDate = toHash().toBase64()
        Log.i("Pushing ${deltas.size} deltas - list=${id}, oldHash=${lastSyncVersion}, newHash=$hashUpToDate")
        Log.d("List hash string: ${toStringRepresentation()}")
        Log.i(toLogStringRepresentation())
        Log.i(deltas.toString())
    }

    private fun ShoppingListWithItems.toDeltaBundle(
        deltas: List<ShoppingListDelta>,
        buyLocation: Boolean,
    ): ApiShoppingListDeltaBundle {
        val oldHash = this.getLastSyncVersion()
        val updatedHash = toHash().toBase64()
        val hashVersion = this.hashVersion
        val id = this.id
        // The unnamed 5 is passed positionally in the slot after oldHashVersion, and it matches
        // the version threshold used in invoke.
        return ApiShoppingListDeltaBundle(
            id = id,
            oldHash = oldHash,
            newHash = updatedHash,
            oldHashVersion = hashVersion,
            5,
            deltas = deltas.mapNotNull {
                // Deltas whose toApiDelta returns null are left out of the bundle.
                it.toApiDelta(
                    useExtendedDelta = buyLocation,
                )
            },
        )
    }

    private suspend fun uploadDeltas(
        listId: UUID,
        deltas: List<ShoppingListDelta>,
        isCommand: Boolean,
    ): UploadResult {
        // When the list no longer exists, a Failure is returned before anything is logged or sent.
        val listWithItems: ShoppingListWithItems =
            shoppingListDao.getListWithItems(listId) ?: return UploadResult.Failure(listId, UploadError.ShoppingListDoesNotExist)

        listWithItems.logUpload(deltas)

        val hasStoreTagFeature = runtimeBehavior.isFeatureEnabled(Feature.StoreTags)
        val hasDeltaBuyLocation = runtimeBehavior.isFeatureEnabled(Feature.DeltaBuyLocation)
        // The extended delta format is used when either the StoreTags or the DeltaBuyLocation
        // feature is enabled.
        val bundle = listWithItems.toDeltaBundle(deltas, hasStoreTagFeature || hasDeltaBuyLocation)

        // On success, the reported hash is recomputed from the same in-memory list, so it equals
        // the newHash that was sent. An access-denied exception gets its own error, and any other
        // exception is wrapped in ApiError.
        return when (val result = webService.putDeltas(bundle, isCommand)) {
            is Result.Success -> UploadResult.Success(listWithItems.id, listWithItems.toHash().toBase64(), deltas)
            is Result.Error -> {
                val exception = result.exception
                if (exception is ShoppingListAccessDeniedException) {
                    UploadResult.Failure(listWithItems.id, UploadError.ShoppingListAccessDenied)
                } else {
                    UploadResult.Failure(listWithItems.id, UploadError.ApiError(exception))
                }
            }
        }
    }
}
