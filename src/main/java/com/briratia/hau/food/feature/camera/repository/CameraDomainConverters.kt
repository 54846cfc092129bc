/*
 * Maps cameras between the database row, the web API model and the domain Camera. Calibration is
 * stored flattened: toDb writes a flag plus four nullable crop columns, and the database-to-domain
 * path rebuilds calibration only when that flag is set. Enum fields are stored by name and read
 * back with valueOf. Firmware comes back from the database only when an update status is stored.
 * The API mapping falls back to ERROR quality and UNKNOWN hinge position, and always leaves
 * localCropUri null.
 */
package com.briratia.hau.food.feature.camera.repository

import com.briratia.hau.food.core.extensions.dateFromTimestamp
import com.briratia.hau.food.feature.camera.business.model.ApiCamera
import com.briratia.hau.food.feature.camera.business.model.ApiCameraCalibration
import com.briratia.hau.food.feature.camera.business.model.ApiCameraCropping
import com.briratia.hau.food.feature.camera.business.model.ApiCameraFirmware
import com.briratia.hau.food.feature.camera.business.model.CameraImageQuality
import com.briratia.hau.food.feature.camera.business.model.DbCamera
import com.briratia.hau.food.feature.camera.business.model.HingePosition

// DB
private fun DbCamera.toCameraCalibration(): CameraCalibration? =
    takeIf { isCalibrated }?.let {
        // Missing crop columns on a calibrated row become 0, so a row with only cropX = 10 yields
        // cropping (10, 0, 0, 0).
        CameraCalibration(
            cropping = CameraCropping(
                x = cropX ?: 0,
                y = cropY ?: 0,
                width = cropWidth ?: 0,
                height = cropHeight ?: 0
            )
        )
    }

/**
 * Firmware is rebuilt only when the status column is non-null, and absent version columns then
 * become empty strings.
 */
private fun DbCamera.toCameraFirmware(): CameraFirmware? =
    firmwareUpdateStatus?.let {
        CameraFirmware(
            availableVersion = firmwareAvailableVersion.orEmpty(),
            installedVersion = firmwareCurrentVersion.orEmpty(),
            updateStatus = firmwareUpdateStatus,
            updateDate = firmwareUpdateTimestamp
        )
    }

/**
 * A calibration with null cropping still stores isCalibrated = true with all crop columns null.
 * Reading that row back gives a cropping of (0, 0, 0, 0) rather than none.
 */
fun Camera.toDb(): DbCamera =
    DbCamera(
        id = id.uuidValue,
        name = name,
        shoppingListId = shoppingListId,
        latestImagePackageNr = latestImagePackageNr,
        packageTimestamp = packageTimestamp,
        batteryChargingLevel = batteryChargingLevel,
        batteryChargingState = batteryChargingState,
        ssid = ssid,
        isCalibrated = calibration != null,
        cropX = calibration?.cropping?.x,
        cropY = calibration?.cropping?.y,
        cropWidth = calibration?.cropping?.width,
        cropHeight = calibration?.cropping?.height,
        latestImageQuality = latestImageQuality.name,
        localCropUri = localCropUri,
        hingePosition = hingePosition.name,
        serialNumber = serialNumber,
        firmwareAvailableVersion = firmware?.availableVersion,
        firmwareCurrentVersion = firmware?.installedVersion,
        firmwareUpdateStatus = firmware?.updateStatus,
        firmwareUpdateTimestamp = firmware?.updateDate,
    )

/**
 * valueOf throws IllegalArgumentException when a stored quality or hinge name matches no enum
 * constant.
 */
fun DbCamera.toDomain(): Camera =
    Camera(
        id = CameraId(id),
        name = name,
        shoppingListId = shoppingListId,
        latestImagePackageNr = latestImagePackageNr,
        packageTimestamp = packageTimestamp,
        batteryChargingLevel = batteryChargingLevel,
        batteryChargingState = batteryChargingState,
        ssid = ssid,
        calibration = toCameraCalibration(),
        latestImageQuality = CameraImageQuality.valueOf(latestImageQuality),
        localCropUri = localCropUri,
        hingePosition = HingePosition.valueOf(hingePosition),
        serialNumber = serialNumber,
        firmware = toCameraFirmware()
    )

// API
fun ApiCamera.toDomain(): Camera =
    Camera(
        id = CameraId(cameraId),
        name = name,
        shoppingListId = shoppingListId,
        latestImagePackageNr = latestImagePackageNr,
        packageTimestamp = packageTimestamp?.let { dateFromTimestamp(it) },
        batteryChargingLevel = batteryChargingLevel,
        batteryChargingState = chargingState,
        ssid = ssid,
        calibration = calibration?.toDomain(),
        latestImageQuality = latestImageQuality ?: CameraImageQuality.ERROR,
        localCropUri = null,
        hingePosition = hingePosition ?: HingePosition.UNKNOWN,
        serialNumber = serialNumber,
        firmware = firmware?.toDomain()
    )

/**
 * Keeps a missing cropping as null, whereas the database path substitutes zeros.
 */
private fun ApiCameraCalibration.toDomain(): CameraCalibration =
    CameraCalibration(cropping = cropping?.toDomain())

/**
 * Maps by position, so the order x, y, width, height must match the CameraCropping constructor.
 */
private fun ApiCameraCropping.toDomain(): CameraCropping = CameraCropping(x, y, width, height)

/**
 * A null updateDate stays null.
 */
private fun ApiCameraFirmware.toDomain(): CameraFirmware =
    CameraFirmware(
        availableVersion = available,
        installedVersion = installed,
        updateStatus = state,
        updateDate = updateDate?.let { dateFromTimestamp(it) }
    )
