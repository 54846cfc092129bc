/*
 * Holds the state shown for one camera: image, battery, charging, cropping, image quality,
 * connection and firmware data. It derives a low-battery flag and a CameraSettings value from the
 * stored fields.
 */
package com.briratia.hau.food.feature.camera.repository

import com.briratia.hau.food.feature.camera.business.model.CameraChargingState
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.business.model.CameraImageQuality
import java.util.UUID

data class CameraDetails(
    val id: CameraId,
    val shoppingListId: UUID,
    val name: String,
    val image: CameraImage?,
    val batteryLevel: Int,
    val chargingState: CameraChargingState,
    private val isCalibrated: Boolean,
    val cropping: CameraCropping?,
    val latestImageQuality: CameraImageQuality,
    val localCropUri: String?,
    val ssid: String?,
    val serialNumber: String?,
    val firmware: CameraFirmware?,
    val fallbackUrl: String?
) {

    /**
     * True at 5 or below, so a level of 5 counts as low and 6 does not.
     */
    val isBatteryLow
        get() = batteryLevel <= 5

    val cameraSettings
        get() = CameraSettings(ssid = ssid, localCropUri = localCropUri)

    companion object
}
