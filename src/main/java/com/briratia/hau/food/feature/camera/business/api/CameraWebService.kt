/*
 * Sends camera requests to a remote web API and returns each reply as a Result. Every public
 * suspend method logs the request and passes a call on apiFactory.webApi to the inherited
 * tryWithMinRetries. It then turns the response into a Result through getResult. The WebService
 * base class is built with the factory's host count. Before an update, a repository Camera is
 * mapped to ApiCamera by a chain of private toApi extensions: Camera, then CameraCalibration, then
 * CameraCropping.
 */
package com.briratia.hau.food.feature.camera.business.api

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.extensions.timestampFromDate
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.model.ApiCamera
import com.briratia.hau.food.feature.camera.business.model.ApiCameraCalibration
import com.briratia.hau.food.feature.camera.business.model.ApiCameraCropping
import com.briratia.hau.food.feature.camera.business.model.ApiCameraUpdateCalibration
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.CameraCalibration
import com.briratia.hau.food.feature.camera.repository.CameraCropping
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.onboarding.business.model.ApiOnboardingToken
import java.util.UUID

class CameraWebService(
    private val apiFactory: CameraWebApiFactory
) : WebService(apiFactory.getHostCount()) {

    suspend fun deleteCamera(id: CameraId): Result<Unit> {
        Log.i("Delete camera ${id.stringValue}")
        return tryWithMinRetries {
            // The id goes inside a request map under the key "cameraId" as its string form, not as
            // a separate argument as in getCameraById.
            apiFactory.webApi.deleteCamera(mapOf("cameraId" to id.stringValue)).getResult()
        }
    }

    suspend fun getCameraById(id: CameraId, shoppingListId: UUID): Result<ApiCamera> {
        Log.i("Get camera for ID $id")
        return tryWithMinRetries {
            apiFactory.webApi.getCameraById(id.stringValue, shoppingListId).getResult()
        }
    }

    suspend fun getOnboardingToken(shoppingListId: UUID): Result<ApiOnboardingToken> {
        Log.i("Get onboarding token for SL $shoppingListId")
        return tryWithMinRetries {
            apiFactory.webApi.getOnboardingToken(shoppingListId).getResult()
        }
    }

    /**
     * shoppingListIds is one String that is passed through unchanged, so any joining of several
     * ids is left to the caller.
     */
    suspend fun getShoppingListCameras(shoppingListIds: String): Result<List<ApiCamera>> {
        Log.i("Get cameras for SL $shoppingListIds")
        return tryWithMinRetries {
            apiFactory.webApi.getShoppingListCameras(shoppingListIds).getResult()
        }
    }

    suspend fun updateCamera(camera: Camera): Result<Unit> {
        Log.i("Update camera ${camera.id.stringValue}")
        return tryWithMinRetries {
            // The shopping list id is sent both as its own argument and inside the mapped
            // ApiCamera body.
            apiFactory.webApi.updateCamera(
                camera.shoppingListId,
                camera.toApi()
            ).getResult()
        }
    }

    suspend fun updateCropping(
        householdId: UUID,
        calibration: ApiCameraUpdateCalibration
    ): Result<Unit> {
        Log.i("Update camera cropping ${calibration.cameraId}")
        return tryWithMinRetries {
            // The calibration object is already in API form, so it is sent without mapping. The
            // household id travels beside it.
            apiFactory.webApi.updateCropping(
                householdId,
                calibration
            ).getResult()
        }
    }

    /**
     * A null packageTimestamp or calibration stays null in the ApiCamera. batteryChargingState
     * goes into the chargingState field.
     */
    private fun Camera.toApi() =
        ApiCamera(
            cameraId = id.uuidValue,
            name = name,
            shoppingListId = shoppingListId,
            latestImagePackageNr = latestImagePackageNr,
            packageTimestamp = packageTimestamp?.let { timestampFromDate(it) },
            batteryChargingLevel = batteryChargingLevel,
            chargingState = batteryChargingState,
            ssid = ssid,
            calibration = calibration?.toApi(),
            latestImageQuality = latestImageQuality,
            hingePosition = hingePosition,
            serialNumber = serialNumber
        )

    private fun CameraCalibration.toApi() =
        ApiCameraCalibration(
            cropping = cropping?.toApi()
        )

    /**
     * The crop rectangle values are copied field for field with no scaling or checks.
     */
    private fun CameraCropping.toApi() =
        ApiCameraCropping(
            x = x,
            y = y,
            width = width,
            height = height
        )
}
