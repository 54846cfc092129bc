package com.briratia.hau.food.feature.camera.business.model

import kotlinx.serialization.Serializable

/**
 * The crop rectangle as the camera backend reads and writes it: `{x, y, width, height}` in pixels.
 */
@Serializable
data class ApiCameraCropping(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
)
