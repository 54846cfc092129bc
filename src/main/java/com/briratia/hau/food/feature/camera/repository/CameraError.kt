/*
 * Camera failure cases: a camera that is missing, or a write that failed with the carried
 * throwable.
 */
package com.briratia.hau.food.feature.camera.repository

sealed class CameraError {

    object NotFound : CameraError()
    data class WriteError(val cause: Throwable) : CameraError()
}
