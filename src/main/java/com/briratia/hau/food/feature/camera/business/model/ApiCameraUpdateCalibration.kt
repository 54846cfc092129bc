/*
 * Serializable request that binds a camera UUID to its calibration.
 */
package com.briratia.hau.food.feature.camera.business.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class ApiCameraUpdateCalibration(
    @Serializable(UUIDSerializer::class)
    val cameraId: UUID,
    private val calibration: ApiCameraCalibration,
)
