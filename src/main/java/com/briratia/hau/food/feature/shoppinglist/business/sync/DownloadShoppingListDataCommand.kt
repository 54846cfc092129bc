/*
 * Downloads a shopping list's deltas from the web service on the IO dispatcher and turns the
 * response into a DownloadResult. The request carries the last sync version and the list's stored
 * product tag and image hashes, read from preferences. A successful response is validated through
 * toDeltas, and any invalid delta fails the whole download. Otherwise the deltas, hash data, tags
 * and product images travel together in the success. Transport errors become failures, with access
 * denial kept apart from other API errors.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.Validated
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDataRequest
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDeltaError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.DownloadError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.DownloadResult
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListAccessDeniedException
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.shoppinglist.repository.toDeltas
import com.briratia.hau.food.feature.shoppinglist.repository.toHashData

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadShoppingListDataCommand(
    private val webService: ShoppingListWebService,
    private val shoppingListPreferences: ShoppingListPreferences
) {

    /**
     * Sends the stored product tag and image hashes of this list with the request.
     */
    private fun buildRequest(shoppingListId: UUID, lastSyncVersion: String): ApiShoppingListDataRequest {
        val productTagHash = shoppingListPreferences.getProductTagHash(shoppingListId)
        val productImageHash = shoppingListPreferences.getProductImageHash(shoppingListId)
        return ApiShoppingListDataRequest(shoppingListId, lastSyncVersion, 5,
            productImageHash, productTagHash
        )
    }

    private fun logErrors(errors: List<ShoppingListDeltaError>) {
        // All error messages go into a single log entry, one message per line.
        Log.e(errors.joinToString("\n") { it.message })
    }

    private fun logSuccessfulDownload(deltas: List<ShoppingListDelta>) {
        Log.i("Downloaded ShoppingList deltas: ${deltas.joinToString("\n") { "$it" }}")
    }

    suspend operator fun invoke(shoppingListId: UUID, lastSyncVersion: String): DownloadResult = withContext(Dispatchers.IO) {
        when (val response = webService.getData(buildRequest(shoppingListId, lastSyncVersion))) {
            is Result.Success -> {
                val result = response.data
                // Validation is all-or-nothing: one bad delta yields Invalid with its errors, and
                // then no deltas reach the result.
                val deltas = result.deltas.toDeltas()
                when (deltas) {
                    is Validated.Invalid -> {
                        val error = DownloadError.InvalidDeltas(deltas.value)
                        // apply logs the errors and still yields the error object itself.
                        error.apply { logErrors(deltas.value) }
                        DownloadResult.Failure(shoppingListId, error)
                    }
                    is Validated.Valid -> {
                        val success = DownloadResult.Success(
                            shoppingListId,
                            deltas.value,
                            result.deltas.toHashData(),
                            result.tags,
                            result.productImages
                        )
                        // apply returns the success unchanged after logging, so it becomes the
                        // value of this branch and of the whole call.
                        success.apply { logSuccessfulDownload(deltas.value) }
                    }
                }
            }
            is Result.Error -> {
                // The exception is logged before mapping, so both failure kinds are recorded.
                Log.e("Could not download shopping list deltas", response.exception)
                // Access denial maps to a dedicated error that carries no exception. Any other
                // exception is wrapped in ApiError, which keeps it.
                when (response.exception) {
                    is ShoppingListAccessDeniedException ->  DownloadResult.Failure(shoppingListId, DownloadError.ShoppingListAccessDenied)
                    else -> DownloadResult.Failure(shoppingListId, DownloadError.ApiError(response.exception))
                }

            }
        }
    }
}
