/*
 * Turns repository camera records into CameraDetails flows for display. Both invoke overloads map
 * every value the repository flow emits through convertToDetails, so the output changes in step
 * with the repository flow. The single-camera overload emits null when the record is missing. The
 * list overload converts each camera in order.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.model.CameraChargingState
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.repository.getImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveCameraDetailsUseCase(
    private val hostFactory: HostFactory,
    private val cameraRepository: CameraRepository,
    private val cameraPreferences: CameraPreferences,
) {
    operator fun invoke(id: CameraId): Flow<CameraDetails?> =
        cameraRepository.observeCamera(id)
            .map { camera ->
                if (camera == null) {
                    Log.i("Details for camera ${id.stringValue} not available")
                    // Emits null instead of skipping the value, so collectors see that the camera
                    // went missing.
                    return@map null
                }

                convertToDetails(camera)
            }

    operator fun invoke(): Flow<List<CameraDetails>> =
        cameraRepository.observeCameras()
            .map { cameras ->
                cameras.map(::convertToDetails)
            }

    /**
     * Visible in the module, so code outside this class can build details from a Camera it already
     * holds.
     */
    internal fun convertToDetails(camera: Camera): CameraDetails {
        // Missing battery data becomes level 0 and DISCHARGING, so a camera that never reported
        // shows as empty and not charging. isCalibrated is true exactly when calibration exists,
        // and cropping is then taken from it; otherwise cropping is null. fallbackUrl comes from
        // preferences keyed by camera id.
        val details = CameraDetails(
            id = camera.id,
            shoppingListId = camera.shoppingListId,
            name = camera.name,
            image = camera.getImage { hostFactory.getHost(HostType.CAMERA) },
            batteryLevel = camera.batteryChargingLevel ?: 0,
            chargingState = camera.batteryChargingState ?: CameraChargingState.DISCHARGING,
            isCalibrated = camera.calibration != null,
            cropping = camera.calibration?.cropping,
            latestImageQuality = camera.latestImageQuality,
            localCropUri = camera.localCropUri,
            ssid = camera.ssid,
            serialNumber = camera.serialNumber,
            firmware = camera.firmware,
            fallbackUrl = cameraPreferences.getLastSuccessfulImage(camera.id)
        )

        // Logs whether an image could be built for this camera.
        Log.i("Details for camera ${camera.id.stringValue} available. Has image? ${details.image != null}")

        return details
    }
}
