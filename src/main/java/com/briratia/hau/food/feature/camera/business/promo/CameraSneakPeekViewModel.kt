/*
 * Handles dismissal of the camera sneak peek screen: it first marks the screen as shown in
 * preferences, then navigates back.
 */
package com.briratia.hau.food.feature.camera.business.promo

import androidx.lifecycle.ViewModel

import com.briratia.hau.food.feature.camera.preferences.CameraPreferences

internal class CameraSneakPeekViewModel(
    private val cameraPreferences: CameraPreferences,
    private val router: CameraSneakPeekRouter
) : ViewModel() {

    fun dismiss() {
        cameraPreferences.setCameraSneakPeekScreenShown()
        router.goBack()
    }
}
