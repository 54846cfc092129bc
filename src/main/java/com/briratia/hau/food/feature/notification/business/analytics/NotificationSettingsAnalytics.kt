/*
 * Defines analytics events for notification settings. The edit event reports every notification
 * channel as its own parameter, set to "1" if the user enabled it and "0" if not. The parameters
 * are built once, when the event is constructed, by passing its enabled channels to
 * transformToTracking, which maps each channel to a key through getEventParam.
 */
package com.briratia.hau.food.feature.notification.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent
import com.briratia.hau.food.feature.notification.NotificationChannel

sealed class NotificationSettingsAnalytics : AnalyticsEvent() {

    data class EditNotificationSettings(
        private val enabledChannels: List<NotificationChannel>
    ) : NotificationSettingsAnalytics() {

        override val identifier = "edit_user_notifications"

        override val parameters = transformToTracking(enabledChannels)
    }

    /**
     * The when has no else branch, so adding a channel to the enum fails to compile until it gets
     * a key here.
     */
    private fun getEventParam(channel: NotificationChannel) = when (channel) {
        NotificationChannel.HouseholdUpdates -> {
            "notif_updates_members_selected"
        }
        NotificationChannel.IntelligentNotifications -> {
            "notif_intelligent_notifications_selected"
        }
        NotificationChannel.FeatureAnnouncement -> {
            "notif_feature_announcements_selected"
        }
        NotificationChannel.FoodWaste -> {
            "notif_food_waste_tips_selected"
        }
        NotificationChannel.News -> {
            "notif_exclusive_news_selected"
        }
    }

    fun transformToTracking(selectedAnswers: List<NotificationChannel>): Map<String, String> {
        val result = mutableMapOf<String, String>()

        // Looping over the enum rather than the selection gives a fixed set of keys. With only
        // News selected, the map holds five entries: the News key maps to "1" and the other four
        // map to "0". Duplicates in the selection change nothing.
        NotificationChannel.values().forEach { answer ->
            if (selectedAnswers.contains(answer)) {
                result[getEventParam(answer)] = "1"
            } else {
                result[getEventParam(answer)] = "0"
            }
        }
        return result
    }

    companion object
}
