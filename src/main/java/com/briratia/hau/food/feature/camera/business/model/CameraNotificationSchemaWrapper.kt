/*
 * Matches JSON where the notification schema sits inside an outer schema object.
 */
package com.briratia.hau.food.feature.camera.business.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CameraNotificationSchemaWrapper(val schema: CameraNotificationSchema)
