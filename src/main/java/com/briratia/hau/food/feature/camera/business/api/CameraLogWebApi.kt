/*
 * Retrofit interface with one GET that takes its full target URL on each call and returns the raw
 * response body, marked with authentication type NONE.
 */
package com.briratia.hau.food.feature.camera.business.api

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.repository.remote.Authentication

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

@Authentication(AuthenticationType.NONE)
interface CameraLogWebApi {
    @GET
    suspend fun downloadCameraLog(
        @Url url: String
    ): Response<ResponseBody>
}
