/*
 * Names the app's notification channels by stable string ids, which serve as preference and map
 * keys, maps each channel to a get-to-know selection, and resolves an id back to its channel.
 */
package com.briratia.hau.food.feature.notification

import com.briratia.hau.food.feature.gettoknow.model.GetToKnowSelection

enum class NotificationChannel(
    val id: String,
) {
    HouseholdUpdates("household_updates"),
    IntelligentNotifications("intelligent_notifications"),
    FeatureAnnouncement("feature_announcements"),
    FoodWaste("food_waste"),
    News("news_info"),
    ;

    fun mapToGetToKnowSelection(): GetToKnowSelection = when (this) {
        NotificationChannel.HouseholdUpdates -> GetToKnowSelection.NotifUpdates
        NotificationChannel.IntelligentNotifications -> GetToKnowSelection.NotifIntelligentNotifications
        NotificationChannel.FoodWaste -> GetToKnowSelection.NotifFoodWasteTips
        NotificationChannel.FeatureAnnouncement -> GetToKnowSelection.NotifFeatureAnnouncements
        NotificationChannel.News -> GetToKnowSelection.NotifNewsAndInfos
    }

    companion object {
        /**
         * Builds the id map on each call; an unknown id yields null, e.g. "food_waste" gives
         * FoodWaste but "foodwaste" gives null.
         */
        fun getChannelById(id: String): NotificationChannel? = entries.associateBy { it.id }[id]
    }
}
