package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences

/**
 * Determines if the camera sneak peek screen should be shown. This will return true when the
 * following conditions are met:
 * - The camera sneak peek screen has never been shown before.
 * - The [Feature.CameraPromo] is enabled.
 * - The camera is in pre-launch for the current country.
 */
class ShouldPresentCameraSneakPeekUseCase(
    private val runtimeBehavior: RuntimeBehavior,
    private val cameraPreferences: CameraPreferences,
    private val checkCameraAvailabilityUseCase: CheckCameraAvailabilityUseCase,
) {
    /**
     * The checks run in order and the first failing one returns false. The feature flag and
     * pre-launch state are only checked while the screen has not been shown.
     */
    operator fun invoke(): Boolean {
        if (cameraPreferences.getCameraSneakPeekScreenShown()) {
            Log.d("Camera sneak peek screen already shown.")
            return false
        }

        if (!runtimeBehavior.isFeatureEnabled(Feature.CameraPromo)) {
            Log.d("Camera sneak peek screen not shown due to Feature.CameraPromo disabled.")
            return false
        }

        // This asks for pre-launch, not launch, so a launched country does not get the sneak peek.
        if (!checkCameraAvailabilityUseCase.isInPreLaunch()) {
            Log.d("Camera sneak peek screen not shown due to not being in pre-launch for the " +
                "current country.")
            return false
        }

        Log.d("Show camera sneak peek screen.")
        return true
    }
}
