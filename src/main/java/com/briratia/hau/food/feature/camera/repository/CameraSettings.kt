/*
 * Holds the two optional settings shown for a camera. Both companion values have every field null,
 * so a screen gets no network name and no crop URI from either.
 */
package com.briratia.hau.food.feature.camera.repository

/**
 * The settings of a camera that its details screen shows: its Wi-Fi network and the locally
 * cropped copy of its image.
 */
data class CameraSettings(
    val ssid: String?,
    val localCropUri: String?,
) {
    companion object {
        /** Nothing known about the camera's settings. */
        val empty = CameraSettings(ssid = null, localCropUri = null)

        /** What is shown while nothing is known: no network and no local crop. */
        val default = CameraSettings(ssid = null, localCropUri = null)
    }
}
