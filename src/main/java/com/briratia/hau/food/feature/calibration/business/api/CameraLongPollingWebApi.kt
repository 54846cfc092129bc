/*
 * Declares the Retrofit endpoint that polls for a camera's latest image. It sends the shopping
 * list id as a header and the camera id and last known package number as path segments, and
 * returns the raw Response.
 */
package com.briratia.hau.food.feature.calibration.business.api

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.camera.business.model.ApiCamera
import com.briratia.hau.food.feature.login.repository.remote.Authentication

import java.util.UUID

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

@Authentication(type = AuthenticationType.TICKET)
interface CameraLongPollingWebApi {

    @GET("/api/v1/camera/{cameraId}/poll/{latestPackageNr}")
    suspend fun getLatestCameraImage(
        @Header("slId") shoppingListId: UUID,
        @Path("cameraId") cameraId: String,
        @Path("latestPackageNr") latestPackageNr: Int,
    ): Response<ApiCamera>
}
