/*
 * Wraps the storage Retrofit api in Result values for downloading and uploading shopping-list
 * deltas. Each call fetches the api from StorageWebApiFactory and passes the response, together
 * with StorageApiExceptionDeserializer, to getResult, so named server errors can come back as
 * typed exceptions.
 */
package com.briratia.hau.food.feature.storage.business.api

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.storage.business.model.ApiStorageDeltaBundle
import java.util.UUID

/**
 * Service to fetch and upload storage deltas of a shopping list.
 *
 * @property apiFactory used to create api on demand
 */
class StorageWebService(
    private val apiFactory: StorageWebApiFactory
) : WebService(apiFactory.hostCount) {

    /**
     * Runs inside tryWithMinRetries from the WebService base, which was constructed with the MAIN
     * host count, and never sends lastHandledHash.
     */
    suspend fun getDeltas(shoppingListId: UUID): Result<ApiStorageDeltaBundle> {
        Log.i("Get storage deltas for SL $shoppingListId")
        return tryWithMinRetries {
            val response = apiFactory.webApi.getDeltas(shoppingListId)
            getResult(response, StorageApiExceptionDeserializer)
        }
    }

    suspend fun putDeltas(bundle: ApiStorageDeltaBundle): Result<Unit> {
        Log.i("Put storage deltas")
        // Unlike getDeltas, this makes a single attempt with no retry wrapper, and any Exception
        // thrown by the call or by getResult becomes Result.Error instead of propagating.
        return try {
            val response = apiFactory.webApi.putDeltas(bundle.shoppingListId, bundle)
            getResult(response, StorageApiExceptionDeserializer)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
