/*
 * Work job that turns a household event into a posted notification when household updates are
 * enabled. doWork is the entry point: it checks the HouseholdUpdate setting, reads the event type,
 * list id, old list name and user id from the input data, and hands them to showNotification. On
 * the IO dispatcher, showNotification looks up the user and list names, gets the title, text and
 * icon from getNotificationData, and builds a notification that opens the list through
 * getSelectShoppingListIntent. It then posts the notification if permission allows and records the
 * time shown for that type and list.
 */
package com.briratia.hau.food.feature.notification.view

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
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.getBitmapFromVectorDrawable
import com.briratia.hau.food.core.extensions.getStringArray
import com.briratia.hau.food.core.extensions.toUUID
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.notification.HouseholdNotificationType
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.business.NotificationType
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.users.repository.UserRepository
import com.briratia.hau.hngry.R

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShowNotificationWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) :
    CoroutineWorker(context, workerParameters),
    KoinComponent {
    /**
     * These Koin lookups are lazy, so each dependency is resolved on first use inside doWork, not
     * when WorkManager constructs the worker.
     */
    private val userRepository: UserRepository by inject()
    private val shoppingListDao: ShoppingListDao by inject()
    private val notificationPreferences: NotificationPreferences by inject()
    private val notificationManager: NotificationManager by inject()

    /**
     * Maps the event type to its title, formatted message and large-icon resource id. Member and
     * product messages fill in the user name and then the list name.
     */
    private fun getNotificationData(
        type: HouseholdNotificationType,
        listName: String,
        oldListName: String,
        userName: String
    ): Triple<String, String, Int> =
        when (type) {
            HouseholdNotificationType.ADD_MEMBER ->
                Triple(
                    context.getString(R.string.notification_member_add_title),
                    context.getString(R.string.notification_member_add_message, userName, listName),
                    R.drawable.ic_member_added
                )

            HouseholdNotificationType.REMOVE_MEMBER ->
                Triple(
                    context.getString(R.string.notification_member_remove_title),
                    context.getString(R.string.notification_member_remove_message, userName, listName),
                    R.drawable.ic_member_removed
                )

            // A rename shows the old and new list names, and the user name is not used.
            HouseholdNotificationType.NAME_CHANGE ->
                Triple(
                    context.getString(R.string.notification_list_name_change_title),
                    context.getString(R.string.notification_list_name_change_message, oldListName, listName),
                    R.drawable.ic_name_changed
                )

            HouseholdNotificationType.PRODUCT_ADD ->
                Triple(
                    context.getString(R.string.notification_product_add_title),
                    context.getString(R.string.notification_product_add_message, userName, listName),
                    R.drawable.ic_product_added
                )

            HouseholdNotificationType.PRODUCT_BUY ->
                Triple(
                    context.getString(R.string.notification_product_buy_title),
                    context.getString(R.string.notification_product_buy_message, userName, listName),
                    R.drawable.ic_product_bought
                )

            else -> Triple("", "", 0)
        }

    private fun getSelectShoppingListIntent(shoppingListId: UUID): PendingIntent {
        val intent =
            Intent(context, MainActivity::class.java).apply {
                // Together these flags start MainActivity in a fresh task and clear any existing
                // one, so the activity reads the extra on a new launch.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("shopping_list_id", shoppingListId.toString())
            }
        // The request code is the list id's hash, so each list gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching one already registered.
        return PendingIntent.getActivity(
            context,
            shoppingListId.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private suspend fun showNotification(
        type: HouseholdNotificationType,
        shoppingListId: UUID,
        oldShoppingListName: String,
        userId: UUID
    ) {
        // The repository and DAO lookups run on the IO dispatcher, off the worker's default
        // context.
        withContext(Dispatchers.IO) {
            // An unknown user id, including the empty UUID fallback, shows the localized
            // unknown-user text instead of a name.
            val userName = userRepository.getUser(userId)?.name ?: context.getString(R.string.notification_unknown_user_fallback)

            // A list that is not found gives an empty name, which is still formatted into the
            // message.
            val listName = shoppingListDao.getList(shoppingListId)?.name ?: ""
            val (title, message, iconResource) = getNotificationData(type, listName, oldShoppingListName, userName)

            Log.d("Show notification $title - $message")

            // The channel id is picked by the ordinal of type.channel, so the string array must
            // list channel ids in the same order as that enum. The group key is the list id, so
            // notifications for one list bundle together.
            val builder =
                NotificationCompat.Builder(
                    context,
                    context.getStringArray(R.array.notification_channel_ids)[type.channel.ordinal]
                )
                    .setLargeIcon(context.getBitmapFromVectorDrawable(iconResource))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setGroup(shoppingListId.toString())
                    .setContentIntent(getSelectShoppingListIntent(shoppingListId))
                    .setAutoCancel(true)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            NotificationManagerCompat.from(context).apply {
                // The notification is posted only when POST_NOTIFICATIONS is granted. Otherwise it
                // is dropped without error.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The tag (list id) and id (type ordinal) make one slot per type per list. For
                    // example, a second PRODUCT_ADD for the same list replaces the first instead
                    // of stacking.
                    notify(shoppingListId.toString(), type.ordinal, builder.build())
                }
            }

            // The timestamp is stored per type and list, and it is written even when the
            // permission check skipped posting.
            notificationPreferences
                .getLastShownTimestampPreference(type, shoppingListId)
                .put(System.currentTimeMillis())
        }
    }

    override suspend fun doWork(): Result {
        Log.d("doWork")
        // When household updates are disabled, the job still reports success, so WorkManager does
        // not retry it.
        if (!notificationManager.isNotificationTypeEnabled(NotificationType.HouseholdUpdate)) {
            Log.i("Channel is deactivated. Don't show notification.")
            return Result.success()
        }
        // The type is rebuilt from its ordinal, and a missing key defaults to 0, the first
        // constant.
        val type = HouseholdNotificationType.values()[inputData.getInt("notification_type", 0)]
        // Missing ids fall back to emptyUUID rather than failing the job.
        val shoppingListId = inputData.getString("shopping_list_id")?.toUUID() ?: emptyUUID
        val oldShoppingListName = inputData.getString("old_name") ?: ""
        val userId = inputData.getString("user_id")?.toUUID() ?: emptyUUID
        showNotification(type, shoppingListId, oldShoppingListName, userId)
        return Result.success()
    }

    companion object
}
