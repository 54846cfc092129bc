/*
 * Retrofit interface for the two user profile endpoints, both requiring PASSPORT authentication;
 * each suspends and returns the raw Response so the caller can inspect status and body.
 */
package com.briratia.hau.food.feature.users.repository.remote

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.repository.remote.Authentication
import com.briratia.hau.food.feature.users.repository.User
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

@Authentication(type = AuthenticationType.PASSPORT)
interface UserWebApi {

    /**
     * A POST whose body carries the profile name as plain text, as built in UserWebService.
     */
    @POST("/profiles/v3/me")
    suspend fun getProfilesAsync(
        @Body body: RequestBody
    ): Response<List<User>>

    /**
     * Sends the list of strings as the body and expects no content back.
     */
    @PUT("/users/v1/me/profile/share")
    suspend fun shareProfileAsync(
        @Body body: List<String>
    ): Response<Unit>

    companion object
}
