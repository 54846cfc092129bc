/*
 * Runs as a WorkManager coroutine job that posts a one-time prompt to set up storage. doWork
 * checks four conditions in turn: the user is logged in, the storage notification type is enabled,
 * the notification has not been shown yet, and no shopping list has a storage profile. Any failed
 * check ends the run early, and every return is Result.success. showNotification builds the
 * notification on the IO dispatcher and posts it only when POST_NOTIFICATIONS is granted. After
 * posting it logs an analytics event and records the shown flag in StoragePreferences, and that
 * flag stops all later runs. Dependencies come from Koin through lazy inject delegates, resolved
 * on first use.
 */
package com.briratia.hau.food.feature.storage.view.notification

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

import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.getBitmapFromVectorDrawable
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.business.NotificationType
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent

import com.briratia.hau.hngry.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class StorageNotificationWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * doWork suppresses the notification only for a list whose hasStorageProfile is exactly true,
     * so a null value counts as not set up.
     */
    private val shoppingListRepository: ShoppingListRepositoryInterface by inject()
    private val loginRepository: LoginRepository by inject()
    private val storagePreferences: StoragePreferences by inject()
    private val analytics: Analytics by inject()
    private val notificationManager: NotificationManager by inject()

    companion object {}

    /**
     * Each early exit returns success rather than failure, so WorkManager treats the run as
     * finished and does not retry it.
     */
    override suspend fun doWork(): Result {
        Log.d("doWork")

        // Do not show storage notification if user is not logged in.
        if (loginRepository.isLoggedIn().not()) {
            Log.i("User not logged in.")
            return Result.success()
        }

        // Do not show storage notification if channel was deactivated by user.
        if (notificationManager.isNotificationTypeEnabled(NotificationType.StorageFeature).not()) {
            Log.i("Channel is deactivated. Don't show notification.")
            return Result.success()
        }

        // Do not show storage notification if it was already shown once.
        if (storagePreferences.isStorageNotificationShown()) {
            Log.i("Storage notification was already shown.")
            return Result.success()
        }

        // Do not show storage notification if a shopping list already has a storage profile.
        if (shoppingListRepository.getLists().any { it.hasStorageProfile == true }) {
            Log.i("User already set up storage. Don't show notification.")
            return Result.success()
        }

        // Reached only when all four checks pass; showNotification can still post nothing if the
        // permission is missing, and the run still returns success.
        showNotification()
        return Result.success()
    }

    private suspend fun showNotification() {
        // Resolved once and used both as the collapsed text and as the expanded BigTextStyle body,
        // so the two always match.
        val notificationMessageString = context.getString(R.string.storage_setup_notification_message)

        withContext(Dispatchers.IO) {
            Log.d("Show storage notification.")
            // The builder takes the channel id from a string resource, so it must equal the id the
            // channel was registered with, or Android 8 and later drop the notification.
            val channelId = context.getString(R.string.channel_id_features)
            val builder = NotificationCompat.Builder(context, channelId)
                .setLargeIcon(context.getBitmapFromVectorDrawable(R.drawable.ic_notification_storage))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.storage_setup_notification_title))
                .setContentText(notificationMessageString)
                .setContentIntent(getStorageIntent())
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessageString))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)

            NotificationManagerCompat.from(context).apply {
                // Without the grant nothing is posted, logged or stored.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Tag and id together identify the notification, so another notify with the
                    // same pair replaces it instead of adding a second one.
                    notify("storage_notification", 534, builder.build())

                    analytics.logEvent(StorageAnalyticsEvent.StorageSetupNotificationReceived)
                    // Stored once posted, so the check in doWork stops every later run; without
                    // the grant a later run tries again.
                    storagePreferences.setStorageNotificationShown()
                }
            }
        }
    }

    private fun getStorageIntent(): PendingIntent {
        return Intent(context, MainActivity::class.java).run {
            // NEW_TASK with CLEAR_TASK clears any existing task before MainActivity starts, so a
            // tap always opens a fresh stack.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("storage_notification", "")
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras; FLAG_IMMUTABLE stops the receiving side from changing the intent.
            PendingIntent.getActivity(
                context, 0, this, PendingIntent.FLAG_UPDATE_CURRENT
                        or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
