/*
 * Retrofit PUT that registers a device token as a path segment, tagged with TICKET authentication;
 * the route matches the login-host interface.
 */
package com.briratia.hau.food.application.core.fcm

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.repository.remote.Authentication
import retrofit2.Response
import retrofit2.http.PUT
import retrofit2.http.Path

@Authentication(type = AuthenticationType.TICKET)
interface MessagingMainWebApi {

    @PUT("notifications/v1/tokens/{token}")
    suspend fun registerTokenAsync(@Path("token") token: String): Response<Unit>
}
