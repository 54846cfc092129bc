/*
 * Retrofit interface that posts network errors to the tracing endpoint, with requests marked for
 * ticket-type authentication.
 */
package com.briratia.hau.food.feature.network.repository.remote

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.core.network.repository.NetworkError
import com.briratia.hau.food.feature.login.repository.remote.Authentication
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@Authentication(type = AuthenticationType.TICKET)
internal interface NetworkErrorWebApi {

    /**
     * The whole list is sent as one request body. `Response<Unit>` keeps the status but discards
     * any body.
     */
    @POST("/tracing/v1")
    suspend fun pushLogs(@Body errors: List<NetworkError>): Response<Unit>

    companion object
}
