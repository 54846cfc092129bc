/*
 * Turns each list of cameras the repository emits for a shopping list into CameraDetails for
 * display. Missing battery data gets defaults, and the calibration fields come from whether a
 * calibration exists. The image host and the preference for the last successful image are read for
 * each camera at mapping time. A change to either only shows up when the repository emits again.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.feature.camera.business.model.CameraChargingState
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.repository.getImage
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Returns a flow that emits the details of the cameras for the given shopping list together with
 * their battery charging levels.
 *
 * @param shoppingListId The ID of the shopping list to observe.
 */
class ObserveCamerasOfShoppingListUseCase(
    private val hostFactory: HostFactory,
    private val cameraRepository: CameraRepository,
    private val cameraPreferences: CameraPreferences
) {
    operator fun invoke(shoppingListId: UUID): Flow<List<CameraDetails>> {
        // The outer map runs once per upstream emission and keeps the order and size of the list,
        // so an empty list gives an empty list.
        return cameraRepository.observeCameras(shoppingListId).map { cameras ->
            cameras.map { camera ->
                with(camera) {
                    // A camera that never reported battery data shows as level 0 and DISCHARGING.
                    // isCalibrated and cropping both follow the one calibration value: with no
                    // calibration the result is false and null.
                    CameraDetails(
                        id = id,
                        shoppingListId = camera.shoppingListId,
                        name = name,
                        image = getImage { hostFactory.getHost(HostType.CAMERA) },
                        batteryLevel = batteryChargingLevel ?: 0,
                        chargingState = batteryChargingState ?: CameraChargingState.DISCHARGING,
                        isCalibrated = calibration != null,
                        cropping = calibration?.cropping,
                        latestImageQuality = latestImageQuality,
                        localCropUri = localCropUri,
                        ssid = ssid,
                        serialNumber = serialNumber,
                        firmware = firmware,
                        fallbackUrl = cameraPreferences.getLastSuccessfulImage(id)
                    )
                }
            }
        }
    }
}
