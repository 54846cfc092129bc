/*
 * Holds one camera's stored state as an immutable record: its shopping list link, latest image
 * package and timestamp, battery, crop rectangle, calibration and firmware details. Nullable
 * fields may be unset. hingePosition is a plain string here, not the HingePosition enum.
 */
package com.briratia.hau.food.feature.camera.business.model

import java.util.UUID

import org.threeten.bp.OffsetDateTime

data class DbCamera(
    val id: UUID,
    val name: String,
    val shoppingListId: UUID,
    val latestImagePackageNr: Int?,
    val packageTimestamp: OffsetDateTime?,
    val batteryChargingLevel: Int?,
    val batteryChargingState: CameraChargingState?,
    val ssid: String?,
    val isCalibrated: Boolean,
    val cropX: Int?,
    val cropY: Int?,
    val cropWidth: Int?,
    val cropHeight: Int?,
    val latestImageQuality: String,
    val localCropUri: String?,
    val hingePosition: String,
    val serialNumber: String?,
    val firmwareAvailableVersion: String?,
    val firmwareCurrentVersion: String?,
    val firmwareUpdateStatus: CameraUpdateState?,
    val firmwareUpdateTimestamp: OffsetDateTime?
) {
    /**
     * The empty companion object gives companion extension functions a place to attach.
     */
    companion object
}
