/*
 * Declares the Retrofit endpoints for reading, updating, cropping, registering and unregistering
 * cameras, all marked for ticket authentication. It also has a helper that builds a camera image
 * download URL outside Retrofit. Most calls name the shopping list in an slId header.
 */
package com.briratia.hau.food.feature.camera.business.api

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.core.network.PlainHttpPortInterceptor
import com.briratia.hau.food.feature.camera.business.model.ApiCamera
import com.briratia.hau.food.feature.camera.business.model.ApiCameraUpdateCalibration
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.login.repository.remote.Authentication
import com.briratia.hau.food.feature.onboarding.business.model.ApiOnboardingToken
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

@Authentication(AuthenticationType.TICKET)
interface CameraWebApi {

    /**
     * All requested shopping list IDs travel in one slIDs header string, unlike the UUID slId
     * header of the other calls.
     */
    @GET("/api/v1/camera")
    suspend fun getShoppingListCameras(@Header("slIDs") slIDs: String): Response<List<ApiCamera>>

    @GET("/api/v1/camera/{cameraId}")
    suspend fun getCameraById(
        @Path("cameraId") cameraId: String,
        @Header("slId") shoppingListId: UUID,
    ): Response<ApiCamera>

    @POST("/api/v1/camera/update")
    suspend fun updateCamera(
        @Header("slId") shoppingListId: UUID,
        @Body camera: ApiCamera,
    ): Response<Unit>

    @POST("/api/v1/camera/cropping")
    suspend fun updateCropping(
        @Header("slId") shoppingListId: UUID,
        @Body calibration: ApiCameraUpdateCalibration,
    ): Response<Unit>

    /**
     * Unlike the other calls, no shopping list header is sent, and the request carries only the
     * JSON map body.
     */
    @POST("/api/v1/camera/unregister")
    suspend fun deleteCamera(
        @Body json: Map<String, String>,
    ): Response<Unit>

    @POST("/api/v1/camera/register/")
    suspend fun getOnboardingToken(
        @Header("slId") shoppingListId: UUID,
    ): Response<ApiOnboardingToken>

    companion object {

        fun getCameraImageUrl(host: String, camera: Camera): String? =
            if (camera.latestImagePackageNr != null) {
                // Scheme and port follow the setting the Retrofit calls use (PlainHttpPortInterceptor).
                (System.getProperty(PlainHttpPortInterceptor.PORT_PROPERTY)?.let { "http://$host:$it" } ?: "https://$host") +
                    "/api/v1/images/download/" +
                    "${camera.id.stringValue}/${camera.latestImagePackageNr}"
            } else {
                // Without a latest image package number, no URL is built.
                null
            }
    }
}
