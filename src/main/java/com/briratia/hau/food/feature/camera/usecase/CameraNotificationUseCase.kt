/*
 * Turns an incoming camera push into a local notification when it applies. Nothing happens if
 * HouseholdUpdate notifications are disabled. Otherwise the cameras of the given shopping list are
 * downloaded, and the push is dropped unless one of them has the sent camera id. For a low-battery
 * push, a title and message resource are chosen from the charge level and passed to the
 * notification handler.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.model.CameraNotificationContent
import com.briratia.hau.food.feature.camera.business.model.CameraNotificationType
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.view.CameraNotificationHandler
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.business.NotificationType
import com.briratia.hau.hngry.R

class CameraNotificationUseCase(
    private val downloadShoppingListCamerasUseCase: DownloadShoppingListCamerasUseCase,
    private val notificationManager: NotificationManager,
    private val notificationHandler: CameraNotificationHandler,
) {

    suspend operator fun invoke(
        type: CameraNotificationType,
        content: CameraNotificationContent
    ) {
        // The permission check comes before the download, so a disabled channel never triggers the
        // shopping list camera download.
        if (!notificationManager.areNotificationsEnabled(
                NotificationType.HouseholdUpdate
            )) {
            Log.d("Notification permission for HouseholdUpdate is not granted.")
            return
        }

        // Only show notification if the sent camera id matches one camera of the shopping list
        val camera = downloadShoppingListCamerasUseCase(content.shoppingListId).firstOrNull {
            it.id.uuidValue == content.cameraId
        }
        if (camera == null) {
            Log.d("Camera not on list, don't show notification.")
            return
        }

        when (type) {
            CameraNotificationType.LowBatteryStatus -> {
                val cameraNotification = getBatteryLowNotification(content, camera)
                if (cameraNotification != null) {
                    notificationHandler.showNotification(cameraNotification, content.cameraId, type)
                }
            }
        }
    }

    private fun getBatteryLowNotification(
        content: CameraNotificationContent,
        camera: Camera?
    ): CameraNotificationHandler.CameraNotification? {
        // The downloaded camera's level wins; the level carried in the push is used only when the
        // camera reports none.
        val batteryChargingLevel = camera?.batteryChargingLevel ?: content.batteryLevel
        if (batteryChargingLevel == null) {
            Log.e("Received battery notification but no battery data.")
            return null
        }

        // For example, level 1 selects the title_3/message_3 pair, level 3 selects
        // title_1/message_2, level 5 selects title_1/message_1, and level 6 falls to the else
        // branch.
        val (notificationTitle, notificationText) = if (batteryChargingLevel < 2) {
            R.string.camera_battery_low_notification_title_3 to
                R.string.camera_battery_low_notification_message_3
        } else if (batteryChargingLevel <= 3) {
            R.string.camera_battery_low_notification_title_1 to
                R.string.camera_battery_low_notification_message_2
        } else if (batteryChargingLevel <= 5) {
            R.string.camera_battery_low_notification_title_1 to
                R.string.camera_battery_low_notification_message_1
        } else {
            null to null
        }

        // Both values are null only in the else branch, so this returns early for every level
        // above 5.
        if (notificationTitle == null || notificationText == null) {
            Log.i("Battery level is too high for notification.")
            return null
        }

        return CameraNotificationHandler.CameraNotification(
            title = notificationTitle,
            message = notificationText,
            smallIcon = R.drawable.ic_notification,
            largeIcon = R.drawable.ic_notification
        )
    }

    private companion object
}
