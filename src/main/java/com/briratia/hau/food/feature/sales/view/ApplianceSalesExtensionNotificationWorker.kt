/*
 * Runs as a WorkManager coroutine worker that decides whether to post the appliance sales
 * extension notification and records in the sales preferences that it was shown. doWork checks
 * four conditions in a fixed order: login, the remote config offer flag, whether the appliance
 * sales notification type is enabled, and whether the preferences still allow the Extension
 * notification. The first failing check logs a reason and skips the notification. showNotification
 * builds the notification on the IO dispatcher, posts it only when POST_NOTIFICATIONS is granted,
 * and then stores a start date and the Shown state.
 */
package com.briratia.hau.food.feature.sales.view

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.business.NotificationType
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.model.SalesNotificationState
import com.briratia.hau.food.feature.sales.model.SalesNotificationType
import com.briratia.hau.hngry.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.OffsetDateTime

class ApplianceSalesExtensionNotificationWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {
    companion object {
        /**
         * The tag and ID together identify the posted notification, so posting again with the same
         * pair replaces the earlier one. The tag also serves as the key of the extra on the launch
         * intent.
         */
        private const val NOTIFICATION_ID = 765
        private const val NOTIFICATION_TAG = "sales_extension_notification"
    }

    /**
     * Koin resolves these dependencies lazily on first access, so nothing is looked up until
     * doWork runs.
     */
    private val salesPreferences by inject<ApplianceSalesPreferences>()

    private val remoteConfig by inject<RemoteConfig>()

    private val loginRepository by inject<LoginRepository>()

    private val notificationManager by inject<NotificationManager>()

    /**
     * This getter builds a new PendingIntent on every read. With request code 0 and
     * FLAG_UPDATE_CURRENT, a matching existing PendingIntent keeps its identity but takes the new
     * extras, and FLAG_IMMUTABLE keeps other apps from changing the intent.
     */
    private val notificationIntent: PendingIntent
        get() {
            val intent = Intent(context, MainActivity::class.java)
            // Together these flags start MainActivity in a fresh task and clear any task already
            // running.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(NOTIFICATION_TAG, "")
            return PendingIntent
                .getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }

    override suspend fun doWork(): Result {
        Log.d("doWork")
        return if (loginRepository.isLoggedIn()) {
            if (remoteConfig.isApplianceSalesOfferActive) {
                if (notificationManager.isNotificationTypeEnabled(NotificationType.ApplianceSales)) {
                    if (salesPreferences.canNotificationBeShown(SalesNotificationType.Extension)) {
                        showNotification()
                    } else {
                        Log.i("Sales notification can't be shown.")
                    }
                } else {
                    Log.i("Channel is deactivated. Don't show notification.")
                }
            } else {
                Log.i("Appliance sales offer not active anymore.")
            }
            // Success is returned whether or not the notification was posted, so WorkManager does
            // not retry the work when a check fails.
            Result.success()
        } else {
            Log.i("User not logged in.")
            Result.success()
        }
    }

    internal suspend fun showNotification() {
        // The message is fetched once because it is used as both the collapsed content text and
        // the expanded big text.
        val notificationMessage =
            context.getString(R.string.appliance_sale_extension_notification_message)
        withContext(Dispatchers.IO) {
            Log.i("Show sales reminder notification.")
            val channelId = context.getString(R.string.channel_id_features)
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.appliance_sale_extension_notification_title))
                .setContentText(notificationMessage)
                .setContentIntent(notificationIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)

            val managerCompat = NotificationManagerCompat.from(context)
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                managerCompat.notify(NOTIFICATION_TAG, NOTIFICATION_ID, builder.build())
            }
            // The state is recorded even when the notification permission is missing
            salesPreferences.setStartDate(OffsetDateTime.now())
            salesPreferences.setNotificationState(SalesNotificationType.Extension, SalesNotificationState.Shown)
        }
    }
}
