/*
 * Wraps SharedPreferences for notification state: a flag for whether the disclaimer was shown,
 * last-shown timestamps per type and list, and the set of enabled channel ids. The channel set is
 * read with all channel ids as its default, so every channel counts as enabled until something is
 * written. The setter rewrites the whole set, starting from that same default.
 */
package com.briratia.hau.food.feature.notification.preferences

import android.content.SharedPreferences
import com.briratia.hau.food.core.preferences.BasicPreference
import com.briratia.hau.food.core.preferences.Preference
import com.briratia.hau.food.feature.notification.HouseholdNotificationType
import com.briratia.hau.food.feature.notification.NotificationChannel
import java.util.UUID

class NotificationPreferences(private val sharedPreferences: SharedPreferences) {

    val isNotificationDisclaimerShown: Preference<Boolean> = BasicPreference(
        sharedPreferences = sharedPreferences,
        key = "disclaimer_screen_shown",
        defaultValue = false
    )

    /**
     * Each pair of type and shopping list gets its own key, so timestamps for different lists
     * never overwrite each other. The value reads as 0 until it is first written.
     */
    fun getLastShownTimestampPreference(notificationType: HouseholdNotificationType, shoppingListId: UUID): Preference<Long> = BasicPreference(
        sharedPreferences = sharedPreferences,
        key = "shown_${notificationType.name}_$shoppingListId",
        defaultValue = 0L
    )

    private val allChannelIds = NotificationChannel.values().map { it.id }.toSet()

    val enabledNotificationChannels: Set<String>
        get() {
            return sharedPreferences.getStringSet(ENABLED_NOTIFICATION_CHANNELS_KEY, allChannelIds) ?: allChannelIds
        }

    fun isNotificationChannelEnabled(channel: NotificationChannel): Boolean {
        val enabledChannels = sharedPreferences.getStringSet(ENABLED_NOTIFICATION_CHANNELS_KEY, allChannelIds)
        // A null set from storage reads as disabled here, while enabledNotificationChannels falls
        // back to all ids.
        return enabledChannels?.contains(channel.id) ?: false
    }

    /**
     * Adds the given ids to the stored set or removes them from it. For example, disabling News on
     * a fresh install stores every channel id except the News id.
     */
    fun setNotificationChannelsEnabledState(channel: List<NotificationChannel>, isEnabled: Boolean) {
        val enabledChannels = sharedPreferences.getStringSet(ENABLED_NOTIFICATION_CHANNELS_KEY, allChannelIds)
        val channelIds = channel.map { it.id }
        val updatedChannelIds = if (isEnabled) {
            enabledChannels?.plus(channelIds)
        } else {
            enabledChannels?.minus(channelIds)
        }
        sharedPreferences.edit().putStringSet(ENABLED_NOTIFICATION_CHANNELS_KEY, updatedChannelIds).apply()
    }

    companion object {
        private const val ENABLED_NOTIFICATION_CHANNELS_KEY = "enabled_notification_channels"
    }
}
