/*
 * Decides whether to show the low camera battery card. Two local checks can return false before
 * any download; otherwise the cameras of all lists flagged with a camera are downloaded and their
 * battery state decides.
 */
package com.briratia.hau.food.feature.shoppinglist.usecases

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.business.NotificationType
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface

class GetCameraBatteryCardUseCase(
    private val downloadCamerasUseCase: DownloadMultipleShoppingListCamerasUseCase,
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val cameraPreferences: CameraPreferences,
    private val notificationManager: NotificationManager,
) {

    /**
     * Returns true when the camera battery card should be visible.
     */
    suspend operator fun invoke(): Boolean {
        // Once the card has been shown it stays hidden, whatever the cameras report.
        if (cameraPreferences.cameraLowBatteryCardShown) {
            Log.d("Already shown camera battery card.")
            return false
        }
        if (notificationManager.areNotificationsEnabled(NotificationType.HouseholdUpdate)) {
            Log.d("User has enabled permissions for HouseholdUpdate")
            return false
        }

        // Only ids of lists with a camera are passed, in one call for all of them.
        val camerasResult = shoppingListRepository.getLists()
            .filter { it.hasCamera }
            .map { it.id }
            .let { ids -> downloadCamerasUseCase(ids) }

        // A success result returns true only if at least one camera reports low battery.
        if (camerasResult is DownloadMultipleShoppingListCamerasUseCase.DownloadCamerasResult.Success) {
            if (!camerasResult.cameras.any { it.isBatteryLow() }) {
                Log.d("No camera has low battery level.")
                return false
            }
        }
        // A failed download hides the card; a result that is neither Success nor Error falls
        // through to true.
        if (camerasResult is DownloadMultipleShoppingListCamerasUseCase.DownloadCamerasResult.Error) {
            Log.e("Error downloading cameras $camerasResult")
            return false
        }
        Log.d("Battery card should be shown.")
        return true
    }
}
