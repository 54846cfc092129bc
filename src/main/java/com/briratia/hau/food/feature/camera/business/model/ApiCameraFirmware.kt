/*
 * Serializable firmware status pairing available and installed version strings with an update
 * state and an optional update date.
 */
package com.briratia.hau.food.feature.camera.business.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiCameraFirmware(
    val available: String,
    val installed: String,
    val state: CameraUpdateState,
    val updateDate: Double? = null
)
