/*
 * Serializable record pairing a register token and camera UUID with a Wi-Fi SSID, passphrase and
 * backend type.
 */
package com.briratia.hau.food.feature.onboarding.business.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * In the serialized form, password is keyed "passphrase" and backendType is keyed "cloudbackend".
 */
@Serializable
data class ApiCameraCredentials(
    val registerToken: String,
    @Serializable(UUIDSerializer::class)
    val cameraId: UUID,
    val ssid: String,
    @SerialName("passphrase") val password: String,
    @SerialName("cloudbackend") val backendType: BackendType,
)
