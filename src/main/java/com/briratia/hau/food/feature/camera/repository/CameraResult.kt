package com.briratia.hau.food.feature.camera.repository

/**
 * Error carries L and Success carries R. Both type parameters are covariant.
 */
sealed class CameraResult<out L, out R> {

    // Represents the error branch
    data class Error<out L, out R>(val value: L) : CameraResult<L, R>()

    // Represents the success branch
    data class Success<out L, out R>(val value: R) : CameraResult<L, R>()

    companion object
}
