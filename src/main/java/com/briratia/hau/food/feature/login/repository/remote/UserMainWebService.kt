/*
 * Wraps the user-profile and logout calls of the web API for callers that want a Result. Each
 * method logs its name and runs its API call inside the base class's tryWithMinRetries block, then
 * turns the response into a Result with getResult. The base WebService is built with the host
 * count from the same apiFactory that supplies webApi.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.model.UserProfile

class UserMainWebService(private val apiFactory: UserMainWebApiFactory) :
        WebService(apiFactory.hostCount) {

    suspend fun storeUserProfile(profile: UserProfile): Result<Unit> {
        Log.i("storeUserProfile called")
        return tryWithMinRetries {
            getResult(apiFactory.webApi.storeUserProfile(profile))
        }
    }

    /**
     * Sends only a map of setting names to on/off flags, not a whole UserProfile.
     */
    suspend fun updateUserProfile(notificationSettings: Map<String, Boolean>): Result<Unit> {
        Log.i("updateUserProfile called")
        return tryWithMinRetries {
            getResult(apiFactory.webApi.updateUserProfile(notificationSettings))
        }
    }

    suspend fun getUserProfile(): Result<UserProfile> {
        Log.i("getUserProfile called")
        return tryWithMinRetries {
            getResult(apiFactory.webApi.getUserProfile())
        }
    }

    suspend fun logout(): Result<Unit> {
        Log.i("logout called")
        return tryWithMinRetries<Unit> {
            // This is the only call here that hands LoginExceptionSerializer to getResult; the
            // other three use getResult with the response alone.
            getResult(apiFactory.webApi.logout(), LoginExceptionSerializer)
        }
    }

}
