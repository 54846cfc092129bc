package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.business.NotificationType

class CameraBatteryLowBannerUseCase(
    private val cameraPreferences: CameraPreferences,
    private val notificationManager: NotificationManager,
) {

    operator fun invoke(cameraHasLowBattery: Boolean): Boolean {
        // With HouseholdUpdate notifications enabled the banner is never shown, whatever the
        // stored flag or battery state.
        if (notificationManager.areNotificationsEnabled(NotificationType.HouseholdUpdate)) {
            Log.d("Notification permission for HouseholdUpdate is granted.")
            return false
        }

        val dismissCounter = cameraPreferences.cameraLowBatteryBannerDismissCounter
        when {
            // If user never closed the banner, the promotion banner should be showed
            cameraPreferences.shouldShowCameraLowBatteryBanner -> {
                Log.d("Should show camera battery low banner.")
                return true
            }

            // Banner was never dismissed
            dismissCounter == 0 -> {
                Log.d("Show camera battery low banner, because it was never dismissed.")
                // Setting the flag keeps the banner up on later calls even after the battery
                // recovers.
                cameraPreferences.shouldShowCameraLowBatteryBanner = true
                return true
            }

            // We only show the banner again when user dismissed the banner once
            // and the camera has low battery
            dismissCounter == 1
                    && cameraHasLowBattery -> {
                Log.d("Show camera battery low banner, because camera has low battery.")
                cameraPreferences.shouldShowCameraLowBatteryBanner = true
                return true
            }

            // User manually closed the banner more than once
            else -> {
                Log.d("Don't show camera battery low banner, because it was dismissed more then once.")
                return false
            }
        }
    }

    /**
     * After the second dismiss the counter reaches 2 and only the flag can bring the banner back.
     */
    fun dismiss() {
        cameraPreferences.shouldShowCameraLowBatteryBanner = false
        cameraPreferences.cameraLowBatteryBannerDismissCounter =
            cameraPreferences.cameraLowBatteryBannerDismissCounter + 1
    }
}
