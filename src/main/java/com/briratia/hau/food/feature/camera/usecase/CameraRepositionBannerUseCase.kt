/*
 * Decides per camera whether to show the reposition banner, using a show flag and an image package
 * number stored in CameraPreferences; dismiss clears the flag and stores -1.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.repository.CameraId

class CameraRepositionBannerUseCase(
    private val cameraPreferences: CameraPreferences,
) {

    operator fun invoke(cameraId: CameraId, packageChanged: Boolean, packageNumber: Int): Boolean {
        return if (packageChanged) {
            cameraPreferences.setCameraRepositionBannerImagePackageNumber(cameraId, packageNumber)
            cameraPreferences.getShouldShowCameraRepositionBanner(cameraId)
        } else {
            cameraPreferences.setShouldShowCameraRepositionBanner(cameraId, true)
            // After dismiss, the stored -1 makes this false for any non-negative package number,
            // but the flag is re-armed for the next package change.
            cameraPreferences.getCameraRepositoryBannerImagePackageNumber(cameraId) >= packageNumber
        }
    }

    fun dismiss(cameraId: CameraId) {
        cameraPreferences.setShouldShowCameraRepositionBanner(cameraId, false)
        cameraPreferences.setCameraRepositionBannerImagePackageNumber(cameraId, -1)
    }
}
