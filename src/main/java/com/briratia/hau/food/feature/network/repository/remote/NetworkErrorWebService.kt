/*
 * Uploads a batch of network errors through the API factory's client. It wraps the call in the
 * minimum-retry helper inherited from `WebService` and maps the HTTP response to a `Result`.
 */
package com.briratia.hau.food.feature.network.repository.remote

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.repository.NetworkError

internal class NetworkErrorWebService(
    private val apiFactory: NetworkErrorWebApiFactory,
) : WebService(apiFactory.getHostCount()) {

    suspend fun pushLogs(errors: List<NetworkError>): Result<Unit> {
        Log.i("Push Errors: ${errors.size}")
        // `getWebApi` is called inside the retried block, so a new API is built for each attempt.
        return tryWithMinRetries {
            val response = apiFactory.getWebApi().pushLogs(errors)
            getResult(response)
        }
    }
}
