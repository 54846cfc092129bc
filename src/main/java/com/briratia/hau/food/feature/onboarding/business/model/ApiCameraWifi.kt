package com.briratia.hau.food.feature.onboarding.business.model

import kotlinx.serialization.Serializable

/**
 * Only ssid is required; an absent encrypted flag decodes as false.
 */
@Serializable
data class ApiCameraWifi(
    val ssid: String,
    val encrypted: Boolean = false,
    val signalStrength: Int = 0, // WARNING: If not provided should be set to 0.
)
