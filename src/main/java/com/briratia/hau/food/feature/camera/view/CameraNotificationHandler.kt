package com.briratia.hau.food.feature.camera.view

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.extensions.getBitmapFromVectorDrawable
import com.briratia.hau.food.feature.camera.business.model.CameraNotificationType
import com.briratia.hau.hngry.R
import java.util.UUID

/**
 * This class handles the display of notifications related to cameras.
 */
class CameraNotificationHandler(private val context: Context) {

    /**
     * This class models the information that is needed for camera messages.
     */
    data class CameraNotification(
        val title: Int,
        val message: Int,
        @DrawableRes val smallIcon: Int,
        @DrawableRes val largeIcon: Int
    )

    /**
     * This function defines where to navigate after processing this notification.
     *
     * @param uuid UUID of camera device that triggered this notification
     */
    private fun getIntent(uuid: UUID): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            // Clears any existing task so MainActivity starts fresh with this extra.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra(CAMERA_NOTIFICATION_ID, uuid.toString())
        }
        /**
         * The request code is derived from the camera UUID, because extras do not distinguish
         * PendingIntents; each camera keeps its own PendingIntent and FLAG_UPDATE_CURRENT only
         * refreshes that camera's extras.
         */
        return PendingIntent.getActivity(
            context, uuid.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * This function publishes a notification to the user.
     *
     * @param notification Notification to be displayed
     * @param cameraId UUID of camera that triggered the notification
     * @param notificationType Defines this notification in relation to the camera object.
     */
    fun showNotification(
        notification: CameraNotification,
        cameraId: UUID,
        notificationType: CameraNotificationType
    ) {

        // messages will be displayed in the household channel
        val channelId = context.getString(R.string.channel_id_household_updates)

        // read the contents of the notification
        val message = context.getString(notification.message)
        val title = context.getString(notification.title)
        val largeIcon = getBitmapFromVectorDrawable(context, notification.largeIcon)

        // build the notification for the user
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setLargeIcon(largeIcon)
            setSmallIcon(notification.smallIcon)
            setContentTitle(title)
            setContentText(message)
            setContentIntent(getIntent(cameraId))
            setAutoCancel(true)
            // Lets the full message show when expanded; the content text alone is cut to one line.
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }

        // create ID from type; this will be needed to identify the notification later
        val notificationId = notificationType.ordinal + 2937
        // For example, "camera_notification" followed by the type name.
        val notificationTag = CAMERA_NOTIFICATION_ID + notificationType.name

        // show the notification if this application has the required permissions
        val notificationManager = NotificationManagerCompat.from(context)
        // Without the permission, nothing is posted and no error is raised.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(notificationTag, notificationId, builder.build())
        }
    }

    companion object {

        /**
         * This constant identifies the annotation of a camera identifier
         * in notification messages that target a certain camera device.
         */
        const val CAMERA_NOTIFICATION_ID = "camera_notification"
    }
}
