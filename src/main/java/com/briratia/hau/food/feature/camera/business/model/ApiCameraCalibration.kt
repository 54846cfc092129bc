/*
 * Serializable calibration payload whose only field, cropping, may be null.
 */
package com.briratia.hau.food.feature.camera.business.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiCameraCalibration(
    val cropping: ApiCameraCropping?
)
