/*
 * Fetches a camera's latest image through the long-polling API. The call runs inside the
 * WebService retry helper, and the HTTP response is converted into the app's Result type.
 */
package com.briratia.hau.food.feature.calibration.business.api

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.model.ApiCamera
import com.briratia.hau.food.feature.camera.repository.CameraId

import java.util.UUID

class CameraLongPollingWebService(
    private val apiFactory: CameraLongPollingWebApiFactory
) : WebService(apiFactory.hostCount) {

    suspend fun getLatestCameraImage(
        shoppingListId: UUID,
        cameraId: CameraId,
        latestPackageNr: Int
    ): Result<ApiCamera> {
        Log.i("Get cameras for SL $cameraId")
        // webApi is read inside the retried block, so each attempt builds the API again and uses
        // whatever host the factory returns at that moment.
        return tryWithMinRetries {
            val webApi = apiFactory.webApi
            val response = webApi.getLatestCameraImage(shoppingListId, cameraId.stringValue, latestPackageNr)
            getResult(response)
        }
    }
}
