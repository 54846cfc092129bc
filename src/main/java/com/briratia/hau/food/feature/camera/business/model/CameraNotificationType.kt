/*
 * Lists the camera notification kinds that kotlinx.serialization can decode.
 */
package com.briratia.hau.food.feature.camera.business.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CameraNotificationType {
    /**
     * Matches the lowercase wire name exactly.
     */
    @SerialName("lowbatterystatus")
    LowBatteryStatus
}
