/*
 * Turns shopping-list notification requests into delayed background jobs that run
 * ShowNotificationWorker. schedule picks the delay: debounce seconds from remote config for
 * delayed requests, zero for immediate ones. scheduleShoppingListNotification then drops the
 * request if the last notification shown for that type and list is still inside its silence
 * window; otherwise it packs the payload into work Data. Jobs are tagged by type and list id, and
 * cancelNotifications removes jobs by building that same tag.
 */
package com.briratia.hau.food.feature.notification.business

import android.content.Context
import androidx.work.Data
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.work.WorkScheduler
import com.briratia.hau.food.feature.notification.HouseholdNotificationType
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.notification.view.ShowNotificationWorker
import java.util.UUID
import java.util.concurrent.TimeUnit

class NotificationHandler(
    private val context: Context,
    private val notificationPreferences: NotificationPreferences,
    private val remoteConfig: RemoteConfig,
    private val workScheduler: WorkScheduler,
) {
    /**
     * Remote config holds seconds, converted here to milliseconds, e.g. productAddDelay 30 gives
     * 30000; only product add and buy events are debounced.
     */
    private fun getDebounceTime(type: HouseholdNotificationType) = when (type) {
        HouseholdNotificationType.PRODUCT_ADD -> TimeUnit.SECONDS.toMillis(remoteConfig.productAddDelay)
        HouseholdNotificationType.PRODUCT_BUY -> TimeUnit.SECONDS.toMillis(remoteConfig.productBuyDelay)
        else -> 0L
    }

    /**
     * Other types get zero silence, so they are skipped only when the last one was shown in the
     * very same millisecond.
     */
    private fun getSilenceTime(type: HouseholdNotificationType) = when (type) {
        HouseholdNotificationType.PRODUCT_ADD -> TimeUnit.SECONDS.toMillis(remoteConfig.productAddSilence)
        HouseholdNotificationType.PRODUCT_BUY -> TimeUnit.SECONDS.toMillis(remoteConfig.productBuySilence)
        else -> 0L
    }

    /**
     * The tag joins the enum name and the list id with a space; cancelNotifications must build the
     * identical string to find the work.
     */
    private fun getWorkSchedulerTag(type: HouseholdNotificationType, shoppingListId: UUID) = "$type $shoppingListId"

    private fun scheduleShoppingListNotification(data: ShoppingListUiNotification, debounceTimeMillis: Long) {
        val type = data.type
        val shoppingListId = data.shoppingListId
        val lastShownTimestamp = notificationPreferences.getLastShownTimestampPreference(type, shoppingListId)

        val now = System.currentTimeMillis()
        // Example: last shown at 1000 with silence 5000, so a request at 4000 is dropped and one
        // at 6001 proceeds; a stored timestamp later than now never silences.
        val silenceTime = getSilenceTime(type)

        // Skip while the last notification of this type is still within its silence window
        if (now <= lastShownTimestamp.get() + silenceTime && lastShownTimestamp.get() <= now) {
            Log.i("Ignoring notification $type due to silence time")
            return
        }

        Log.i("Scheduling notification $type in ${debounceTimeMillis}ms")

        // The type travels as its ordinal and the ids as strings, because work Data holds only
        // primitives and strings.
        val workRequestData =
            Data.Builder()
                .putInt("notification_type", type.ordinal)
                .putString("shopping_list_id", shoppingListId.toString())
                .putString("old_name", data.oldShoppingListName)
                .putString("user_id", data.userId.toString())
                .build()

        workScheduler.scheduleDelayed(
            ShowNotificationWorker::class.java,
            debounceTimeMillis,
            TimeUnit.MILLISECONDS,
            getWorkSchedulerTag(type, shoppingListId),
            workRequestData,
        )
    }

    fun cancelNotifications(shoppingListId: UUID, types: List<HouseholdNotificationType>) {
        Log.i("Cancel notifications for shopping list $shoppingListId: $types")

        types.forEach { type ->
            val tag = getWorkSchedulerTag(type, shoppingListId)
            workScheduler.cancelAllWorkByTag(tag)
        }
    }

    /**
     * Any other ScheduledNotification subtype falls through and schedules nothing.
     */
    @Suppress("CyclomaticComplexMethod")
    fun schedule(notification: ScheduledNotification) {
        when (notification) {
            is ScheduledNotification.DelayedShoppingListNotification ->
                scheduleShoppingListNotification(notification.data, getDebounceTime(notification.data.type))

            is ScheduledNotification.ImmediateShoppingListNotification ->
                scheduleShoppingListNotification(notification.data, 0L)

            else -> Unit
        }
    }
}
