/*
 * Serializable payload tying a camera to a shopping list, with optional battery level.
 */
package com.briratia.hau.food.feature.camera.business.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class CameraNotificationContent(
    @Serializable(with = UUIDSerializer::class) val cameraId: UUID,
    @Serializable(with = UUIDSerializer::class) val shoppingListId: UUID,
    val batteryLevel: Int? = null,
)
