/*
 * Reads and writes notification enablement at two levels: the system level through
 * NotificationManagerCompat, and the app's own per-channel opt-ins kept in
 * NotificationPreferences. The settings view model reads both levels as maps keyed by
 * NotificationChannel.id and writes choices back through the setters here. A NotificationType
 * counts as enabled only when system notifications are on and its channel is opted in.
 */
package com.briratia.hau.food.feature.notification.business

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.briratia.hau.food.feature.notification.NotificationChannel
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.hngry.R

class NotificationManager(
    private val notificationPreferences: NotificationPreferences,
    private val context: Context,
) {
    fun areGeneralNotificationEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun areNotificationsEnabled(type: NotificationType): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled() && isNotificationTypeEnabled(type)

    /**
     * Every channel appears in the result, true only if its id is in the stored enabled set; e.g.
     * a stored set holding just "news_info" gives news_info true and the other four false.
     */
    fun getInternalEnabledStates(): Map<String, Boolean> {
        val isEnabledMap = notificationPreferences.enabledNotificationChannels

        return NotificationChannel.values().asList()
            .map { it.id to isEnabledMap.contains(it.id) }
            .toSet()
            .toMap()
    }

    /**
     * When the app's notifications are blocked entirely, the result is a single
     * all_notifications=false entry instead of per-channel entries.
     */
    fun getSystemEnabledStates(): Map<String, Boolean> =
        when {
            !NotificationManagerCompat.from(context).areNotificationsEnabled() ->
                mapOf(KEY_ALL_NOTIFICATIONS to false)

            else ->
                NotificationChannel
                    .values().asList()
                    .map { channel ->
                        // Per-channel settings only exist from Android O on
                        val areNotificationsEnabled =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // The platform channel is looked up by its resource id; if it does
                                // not exist yet, the importance is null, and null differs from
                                // IMPORTANCE_NONE, so it counts as enabled.
                                NotificationManagerCompat.from(context)
                                    .getNotificationChannel(getChannelId(channel))?.importance.let { it != NotificationManagerCompat.IMPORTANCE_NONE }
                            } else {
                                true
                            }

                        channel.id to areNotificationsEnabled
                    }.toSet()
                    .toMap()
        }

    fun isNotificationTypeEnabled(type: NotificationType): Boolean =
        notificationPreferences.isNotificationChannelEnabled(type.channel)

    fun setAllChannelsEnabledState(isEnabled: Boolean) {
        notificationPreferences.setNotificationChannelsEnabledState(
            NotificationChannel.values().asList(),
            isEnabled,
        )
    }

    fun setNotificationChannelEnabledState(
        channel: NotificationChannel,
        isEnabled: Boolean,
    ) {
        notificationPreferences.setNotificationChannelsEnabledState(listOf(channel), isEnabled)
    }

    /**
     * Channels missing from the list are switched off, so the list describes the whole enabled
     * set; e.g. passing only News enables it and disables the other four.
     */
    fun setNotificationChannelsEnabled(channels: List<NotificationChannel>) {
        val deniedChannels = NotificationChannel.values().toList() - channels
        notificationPreferences.setNotificationChannelsEnabledState(channels, true)
        notificationPreferences.setNotificationChannelsEnabledState(deniedChannels, false)
    }

    /**
     * The system lookup uses these resource strings as channel ids, not NotificationChannel.id.
     */
    private fun getChannelId(channel: NotificationChannel) =
        when (channel) {
            NotificationChannel.HouseholdUpdates -> context.getString(R.string.channel_id_household_updates)
            NotificationChannel.IntelligentNotifications -> context.getString(R.string.channel_id_intelligent)
            NotificationChannel.FeatureAnnouncement -> context.getString(R.string.channel_id_feature_announcements)
            NotificationChannel.FoodWaste -> context.getString(R.string.channel_id_food_waste)
            NotificationChannel.News -> context.getString(R.string.channel_id_news_info)
        }

    companion object {
        const val KEY_ALL_NOTIFICATIONS = "all_notifications"
    }
}
