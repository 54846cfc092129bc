/*
 * Models a camera as kotlinx.serialization reads and writes it, with both UUIDs handled by
 * UUIDSerializer and every field after name nullable and null by default, so input that leaves
 * those fields out still decodes.
 */
package com.briratia.hau.food.feature.camera.business.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * cameraId, name and shoppingListId have no defaults, so decoding fails if any of them is absent.
 */
@Serializable
data class ApiCamera(
    @Serializable(with = UUIDSerializer::class) val cameraId: UUID,
    val name: String,
    @Serializable(with = UUIDSerializer::class) val shoppingListId: UUID,
    val latestImagePackageNr: Int? = null,
    val packageTimestamp: Double? = null,
    val batteryChargingLevel: Int? = null,
    val chargingState: CameraChargingState? = null,
    val ssid: String? = null,
    val calibration: ApiCameraCalibration? = null,
    val latestImageQuality: CameraImageQuality? = null,
    val hingePosition: HingePosition? = null,
    val serialNumber: String? = null,
    val firmware: ApiCameraFirmware? = null,
)
