/*
 * Wraps the profile endpoints for callers: each method logs, then inside tryWithMinRetries builds
 * a UserWebApi from the factory, makes the call and turns the Response into a Result with
 * getResult.
 */
package com.briratia.hau.food.feature.users.repository.remote

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.users.repository.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UserWebService(
    private val apiFactory: UserWebApiFactory
) : WebService(apiFactory.getHostCount()) {

    @Suppress("ComplexRedundantLet")
    suspend fun getProfiles(name: String): Result<List<User>> {
        Log.i("Get profiles from server")
        return tryWithMinRetries {
            // Built inside the retry block, so every attempt gets a newly built UserWebApi.
            val webApi = apiFactory.getWebApi()
            val body = name.let {
                // The name is sent verbatim as a text/plain body; the let wrapper adds nothing,
                // which is why the inspection is suppressed.
                name.toRequestBody("text/plain".toMediaType())
            }
            getResult(webApi.getProfilesAsync(body))
        }
    }

    suspend fun shareProfile(users: List<String>): Result<Unit> {
        // Logs the full list of users passed in.
        Log.i("Share profile to server - users: $users")
        return tryWithMinRetries {
            getResult(apiFactory.getWebApi().shareProfileAsync(users))
        }
    }
}
