package com.briratia.hau.food.feature.camera.repository

/**
 * The crop rectangle of a camera's image, in pixels of the uncut image.
 */
data class CameraCropping(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
)
