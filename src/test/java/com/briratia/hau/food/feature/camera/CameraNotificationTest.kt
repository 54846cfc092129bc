/*
 * Checks the low-battery push for cameras. push sets the device's battery, clears posted
 * notifications and hands a message with schema lowbatterystatus for one camera and household to a
 * newly created messaging service. The tests show that household notifications gate the push. They
 * also show that the battery banner on the details screen turns those notifications on, and that
 * the battery level picks the message. A last check is that tapping the notification opens that
 * camera's details.
 */
package com.briratia.hau.food.feature.camera

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import com.briratia.hau.food.application.core.fcm.FoodMessagingService
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsFragment
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.notification.business.NotificationType
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import com.briratia.hau.food.feature.notification.business.NotificationManager as AppNotificationManager

class CameraNotificationTest : CameraAppTest() {

    /**
     * Both are getters, so each use asks the context and its shadow anew.
     */
    private val notificationManager get() = context.getSystemService(NotificationManager::class.java)
    private val notifications get() = shadowOf(notificationManager)

    /**
     * The message carries only the camera and household ids, so the battery is set on the device
     * first. cancelAll makes sure a later single() sees only this push's notification.
     */
    private fun push(cameraId: CameraId, listId: UUID, batteryLevel: Int) {
        device.setBattery(batteryLevel, "DISCHARGING")
        notificationManager.cancelAll()
        // Robolectric builds and creates a service instance, and onMessageReceived is called on it
        // directly with a message built in place.
        Robolectric.buildService(FoodMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app").addData("schema", """{"name":"lowbatterystatus","version":"1"}""")
                .addData("content", """{"cameraId":"${cameraId.stringValue}","shoppingListId":"$listId"}""").build()
        )
    }

    /**
     * A missing extra turns into the text "null" through Kotlin's nullable toString rather than
     * throwing.
     */
    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun batteryBannerEnablesHouseholdNotificationsAndALowBatteryPushOpensTheCamera() {
        // Granted first so the app may post notifications at all.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (activity, listId) = startSignedIn()
        val cameraId = addCamera(listId)
        // At 4 percent, discharging, the details screen shows the low-battery banner.
        device.setBattery(4, "DISCHARGING")
        activity.navController.navigate(AppNavigationDirections.actionGlobalCameraDetailsDestination(cameraId.stringValue, Mode.Details))
        val details = activity.awaitShown<CameraDetailsFragment>()
        await { details.requireView().findViewById<View>(R.id.cameraBatteryLowBanner).visibility == View.VISIBLE }
        details.click(R.id.cameraBatteryLowBannerAllowNotificationsButton)
        // The banner's button is what turns on HouseholdUpdate notifications.
        await { koin<AppNotificationManager>().areNotificationsEnabled(NotificationType.HouseholdUpdate) }

        // A push at 3 percent is expected to carry title 1 and message 2.
        push(cameraId, listId, 3)
        val notification = notifications.allNotifications.single()
        assertEquals(context.getString(R.string.camera_battery_low_notification_title_1), notification.title())
        assertEquals(context.getString(R.string.camera_battery_low_notification_message_2), notification.text())

        // launch starts a new activity from the intent saved in the notification's PendingIntent,
        // as a tap would.
        val opened = launch(shadowOf(notification.contentIntent).savedIntent)
        await { opened.navController.currentDestination?.id == R.id.camera_details_destination }
        // The details destination must have received the pushed camera's id as its cameraId
        // argument.
        assertEquals(cameraId.stringValue, opened.navController.currentBackStackEntry?.arguments?.getString("cameraId"))
    }

    @Test
    fun theDevicesBatteryLevelChoosesTheMessage() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (_, listId) = startSignedIn()
        val cameraId = addCamera(listId)
        push(cameraId, listId, 1)
        assertTrue(notifications.allNotifications.isEmpty()) // household notifications are off
        // Turning on all channels makes the next pushes reach the notification manager.
        koin<AppNotificationManager>().setAllChannelsEnabledState(true)

        // Level 1 gives message 3.
        push(cameraId, listId, 1)
        assertEquals(context.getString(R.string.camera_battery_low_notification_message_3), notifications.allNotifications.single().text())
        // Level 5 gives message 1.
        push(cameraId, listId, 5)
        assertEquals(context.getString(R.string.camera_battery_low_notification_message_1), notifications.allNotifications.single().text())
        // Level 6 gives no notification at all.
        push(cameraId, listId, 6)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
