/*
 * Firmware versions and update status of a camera. isCameraUpdating is true only while the status
 * equals InProgress.
 */
package com.briratia.hau.food.feature.camera.repository

import com.briratia.hau.food.feature.camera.business.model.CameraUpdateState
import org.threeten.bp.OffsetDateTime

data class CameraFirmware(
    val availableVersion: String,
    val installedVersion: String,
    val updateStatus: CameraUpdateState,
    val updateDate: OffsetDateTime?
) {
    val isCameraUpdating
        get() = CameraUpdateState.InProgress == updateStatus
}
