/*
 * Groups storage deltas by shopping list, wraps each group in an API bundle and sends each bundle
 * through the web service on the IO dispatcher. Each bundle yields exactly one UploadResult, so
 * the returned list has one entry per distinct shopping list, in first-seen order because buildMap
 * keeps insertion order. An empty input makes no web calls and returns an empty list.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.feature.storage.business.api.StorageAlreadyUpdatedException
import com.briratia.hau.food.feature.storage.business.api.StorageWebService
import com.briratia.hau.food.feature.storage.business.api.UserAccessDeniedException
import com.briratia.hau.food.feature.storage.business.model.ApiStorageDeltaBundle
import com.briratia.hau.food.feature.storage.business.model.StorageDelta
import com.briratia.hau.food.feature.storage.business.sync.model.UploadError
import com.briratia.hau.food.feature.storage.business.sync.model.UploadResult
import com.briratia.hau.food.feature.storage.business.sync.model.UploadResults
import com.briratia.hau.food.feature.storage.repository.toApiDelta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal class UploadStorageDeltasCommand(private val webService: StorageWebService) {

    suspend operator fun invoke(deltas: List<StorageDelta>): UploadResults = withContext(Dispatchers.IO) {
        // Deltas whose toApiDelta returns null are dropped, but the bundle is still built, so a
        // list whose deltas all map to null sends an empty delta list.
        val apiDeltasPerShoppingList = buildMap<UUID, MutableList<StorageDelta>> {
            deltas.forEach { delta ->
                getOrPut(delta.shoppingListId) { mutableListOf() }.add(delta)
            }
        }.map { (shoppingListId, deltas) ->
            val apiDeltas = deltas.mapNotNull { delta -> delta.toApiDelta() }
            // head seen at server, modified at, two zero counters, shopping list, deltas
            ApiStorageDeltaBundle("", "", 0, 0, shoppingListId, apiDeltas)
        }

        // The two known exceptions get their own error kinds, and any other exception is kept
        // inside ApiError.
        UploadResults(apiDeltasPerShoppingList.map { deltas ->
            when (val result = webService.putDeltas(deltas)) {
                is Result.Success -> UploadResult.Success(deltas.shoppingListId)
                is Result.Error -> when (result.exception) {
                    is StorageAlreadyUpdatedException -> {
                        UploadResult.Failure(deltas.shoppingListId, UploadError.StorageAlreadyUpdated)
                    }

                    is UserAccessDeniedException -> {
                        UploadResult.Failure(deltas.shoppingListId, UploadError.UserAccessDenied)
                    }

                    else -> UploadResult.Failure(deltas.shoppingListId, UploadError.ApiError(result.exception))
                }
            }
        })
    }
}
