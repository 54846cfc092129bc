/*
 * Shows a one-time "last call" notification for the appliance sales offer as a WorkManager
 * coroutine worker, with dependencies supplied lazily through Koin. doWork runs a chain of guards:
 * login, the remote offer flag, the user's notification-type setting, and finally the sales
 * preferences. Only when every guard passes does it call showNotification. That method builds and
 * posts the notification and then writes a start date and the Shown state back into the same
 * preferences, which the next run's canNotificationBeShown check reads.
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

class ApplianceSalesLastCallNotificationWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * Each injected dependency is resolved on first access, so a worker that exits at an early
     * guard never touches the later ones.
     */
    private val loginRepository: LoginRepository by inject()
    private val salesPreferences: ApplianceSalesPreferences by inject()
    private val remoteConfig: RemoteConfig by inject()
    private val notificationManager: NotificationManager by inject()

    companion object {
        private const val TAG = "sales_last_call_notification"
        private const val NOTIFICATION_ID = 946
    }

    /**
     * Every path returns success, including skipped ones, so WorkManager never retries or
     * reschedules this work because of a guard.
     */
    override suspend fun doWork(): Result {
        Log.d("doWork")

        when {
            !loginRepository.isLoggedIn() -> {
                Log.i("User not logged in.")
                return Result.success()
            }
            !remoteConfig.isApplianceSalesOfferActive -> {
                Log.i("Appliance sales offer not active anymore.")
                return Result.success()
            }
            // This checks the app's own per-type setting, not the system channel state; the
            // system-side check is the POST_NOTIFICATIONS permission below.
            !notificationManager.isNotificationTypeEnabled(NotificationType.ApplianceSales) -> {
                Log.i("Channel is deactivated. Don't show notification.")
                return Result.success()
            }
            // Preferences are consulted last, so a run that stops at an earlier guard leaves the
            // stored LastCall state unchanged.
            salesPreferences.canNotificationBeShown(SalesNotificationType.LastCall) -> showNotification()
            else -> Log.i("Sales notification can't be shown.")
        }
        return Result.success()
    }

    internal suspend fun showNotification() {

        val textMessage =
            context.getString(R.string.appliance_sale_last_call_notification_message)
        // The builder, the permission check and the preference writes all run on the IO
        // dispatcher; only the message string is read before the switch.
        withContext(Dispatchers.IO) {

            Log.i("Show sales reminder notification.")

            val builder = NotificationCompat.Builder(
                context,
                context.getString(R.string.channel_id_features)
            )
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(
                    context.getString(R.string.appliance_sale_last_call_notification_title)
                )
                .setContentText(textMessage)
                .setContentIntent(getNotificationIntent())
                .setStyle(NotificationCompat.BigTextStyle().bigText(textMessage))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
            val notificationManager = NotificationManagerCompat.from(context)
            // When the permission is denied, nothing is posted, but the preference updates below
            // still run.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The TAG and NOTIFICATION_ID pair identifies the notification, so posting again
                // replaces an existing one rather than stacking a second.
                notificationManager.notify(TAG, NOTIFICATION_ID, builder.build())
            }
            // Records when this notification was handled and marks LastCall as Shown.
            salesPreferences.setStartDate(OffsetDateTime.now())
            salesPreferences.setNotificationState(
                SalesNotificationType.LastCall,
                SalesNotificationState.Shown
            )
        }
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes later calls update the extras of the same
     * PendingIntent instead of creating a new one.
     */
    private fun getNotificationIntent(): PendingIntent = Intent(
        context,
        MainActivity::class.java
    ).apply {
        // Clearing the task means tapping the notification opens a fresh MainActivity stack rather
        // than resuming a previous one.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        putExtra(TAG, "")
    }.let { intent ->
        PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
