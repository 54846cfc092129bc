/*
 * Serializable envelope that nests the notification payload under a content key.
 */
package com.briratia.hau.food.feature.camera.business.model

import kotlinx.serialization.Serializable

@Serializable data class CameraNotificationContentWrapper(val content: CameraNotificationContent)
