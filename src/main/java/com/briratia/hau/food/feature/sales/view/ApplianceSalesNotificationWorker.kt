/*
 * Runs as a WorkManager coroutine job that posts the initial appliance sales notification only
 * when every gate in doWork passes: a logged-in user, an active remote offer, an enabled
 * notification type, then the stored per-type preference. showNotification builds the
 * notification, posts it if the notification permission is granted and then records the Initial
 * state as Shown.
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

/**
 * Posts the initial sales notification scheduled by CheckSalesOfferAvailabilityUseCase; a tap opens
 * MainActivity with the extra "sales_notification", which shows the sales story card.
 */
class ApplianceSalesNotificationWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {
    companion object {
        /**
         * Tag and id together identify the notification, so posting again replaces it rather than
         * adding a second one.
         */
        private const val NOTIFICATION_ID = 764
        private const val NOTIFICATION_TAG = "sales_notification"
    }

    /**
     * Resolved lazily by Koin on first use, not when WorkManager constructs the worker.
     */
    private val salesPreferences: ApplianceSalesPreferences by inject()
    private val remoteConfig: RemoteConfig by inject()
    private val loginRepository: LoginRepository by inject()
    private val notificationManager: NotificationManager by inject()

    override suspend fun doWork(): Result {
        Log.d("doWork")
        // Checks run in order and the first failing one only logs; e.g. logged in, offer active
        // and channel on but canNotificationBeShown false reaches the else branch.
        when {
            !loginRepository.isLoggedIn() -> Log.i("User not logged in.")
            !remoteConfig.isApplianceSalesOfferActive -> Log.i("Appliance sales offer not active anymore.")
            !notificationManager.isNotificationTypeEnabled(NotificationType.ApplianceSales) ->
                Log.i("Channel is deactivated. Don't show notification.")
            salesPreferences.canNotificationBeShown(SalesNotificationType.Initial) -> showNotification()
            else -> Log.i("Sales notification can't be shown.")
        }
        // Returned on every path, so WorkManager never retries a skipped run.
        return Result.success()
    }

    internal suspend fun showNotification() {
        val message = context.getString(R.string.appliance_sale_notification_message)
        withContext(Dispatchers.IO) {
            Log.i("Show sales notification.")
            val intent = Intent(context, MainActivity::class.java).apply {
                // NEW_TASK is required when starting an activity from a non-activity context;
                // CLEAR_TASK makes MainActivity open in a fresh task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(NOTIFICATION_TAG, "")
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching MainActivity PendingIntent
            // and replaces its extras; auto-cancel removes the notification once it is tapped.
            val builder = NotificationCompat.Builder(context, context.getString(R.string.channel_id_features))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.appliance_sale_notification_title))
                .setContentText(message)
                .setContentIntent(
                    PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                )
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
            // Without the grant nothing is posted, yet the Shown state below is still written.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                NotificationManagerCompat.from(context).notify(NOTIFICATION_TAG, NOTIFICATION_ID, builder.build())
            }
            salesPreferences.setNotificationState(SalesNotificationType.Initial, SalesNotificationState.Shown)
        }
    }
}
