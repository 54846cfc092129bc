/*
 * Retrofit service for reading, replacing and partly updating the user profile, and for logging
 * out. Each call suspends and returns the raw Response, so callers must check the status and body
 * themselves.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.gettoknow.model.UserProfile
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

@Authentication(AuthenticationType.TICKET)
interface UserMainWebApi {

    @GET("/user/v1/profile")
    suspend fun getUserProfile(): Response<UserProfile>

    @POST("/user/v1/profile/update")
    suspend fun updateUserProfile(
        @Body body: Map<String, Boolean>
    ): Response<Unit>
    @PUT("/user/v1/profile")
    suspend fun storeUserProfile(
        @Body userProfile: UserProfile
    ): Response<Unit>

    @POST("/user/v1/logout")
    suspend fun logout(): Response<Unit>

    private companion object
}
