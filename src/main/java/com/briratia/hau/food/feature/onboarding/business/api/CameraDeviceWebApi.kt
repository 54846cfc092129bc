/*
 * Declares the Retrofit calls to the camera device's onboarding endpoints. One call posts
 * credentials as the request body, one reads the last onboarding error, and one reads the camera's
 * network bundle. Each returns the raw Retrofit Response, so the caller decides how status and
 * body become a result.
 */
package com.briratia.hau.food.feature.onboarding.business.api

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.repository.remote.Authentication
import com.briratia.hau.food.feature.onboarding.business.model.ApiCameraCredentials
import com.briratia.hau.food.feature.onboarding.business.model.ApiCameraError
import com.briratia.hau.food.feature.onboarding.business.model.ApiCameraWifiBundle
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Marked with authentication type NONE for the shared network layer.
 */
@Authentication(type = AuthenticationType.NONE)
interface CameraDeviceWebApi {
    @POST("/onboarding/credentials")
    suspend fun sendCameraCredentials(@Body credentials: ApiCameraCredentials): Response<Unit>

    @GET("/onboarding/lasterror")
    suspend fun getOnboardingError(): Response<ApiCameraError>

    @GET("/onboarding/networks")
    suspend fun getCameraNetworks(): Response<ApiCameraWifiBundle>
}
