/*
 * Holds a camera notification schema's kind and version, decoded from JSON.
 */
package com.briratia.hau.food.feature.camera.business.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CameraNotificationSchema(
    @SerialName("name") val type: CameraNotificationType,
    val version: String
)
