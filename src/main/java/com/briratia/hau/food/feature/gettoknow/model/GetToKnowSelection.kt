/*
 * Maps each answer choice to a fixed event string and, for the five Notif choices only, to a
 * NotificationChannel. The member function and the top-level extension both switch on the same
 * five Notif constants. Adding a notification choice means updating both; otherwise one returns
 * null while the other returns true.
 */
package com.briratia.hau.food.feature.gettoknow.model

import com.briratia.hau.food.feature.notification.NotificationChannel

enum class GetToKnowSelection(val event: String) {
    WhyPlanFaster("gtk_plan_purchase_faster_selected"),
    WhyStorageOverview("gtk_better_storage_overview_selected"),
    WhyLearnAndPrevent("gtk_prevent_food_waste_selected"),
    HowAlone("gtk_alone_selected"),
    HowWithPartner("gtk_with_a_partner_selected"),
    HowWithFamily("gtk_with_family_selected"),
    HowWithRoommates("gtk_with_roommates_selected"),
    HowEventWithFriends("gtk_for_an_event_selected"),
    YourselfMakeList("gtk_make_shopping_list_selected"),
    YourselfDoShopping("gtk_do_shopping_selected"),
    YourselfPutAway("gtk_put_groceries_away_selected"),
    NotifUpdates("notif_updates_members_selected"),
    NotifIntelligentNotifications("notif_intelligent_notifications_selected"),
    NotifFeatureAnnouncements("notif_feature_announcements_selected"),
    NotifFoodWasteTips("notif_food_waste_tips_selected"),
    NotifNewsAndInfos("notif_exclusive_news_selected"),
    ;

    /**
     * Returns null for every non-notification choice, e.g. HowAlone, so callers must handle null.
     */
    fun mapToNotificationChannel(): NotificationChannel? {
        return when (this) {
            NotifUpdates -> NotificationChannel.HouseholdUpdates
            NotifIntelligentNotifications -> NotificationChannel.IntelligentNotifications
            NotifFeatureAnnouncements -> NotificationChannel.FeatureAnnouncement
            NotifFoodWasteTips -> NotificationChannel.FoodWaste
            NotifNewsAndInfos -> NotificationChannel.News
            else -> null
        }
    }
}

/**
 * True exactly for the choices that mapToNotificationChannel maps to a non-null channel:
 * NotifFoodWasteTips gives true, WhyPlanFaster gives false.
 */
fun GetToKnowSelection.isNotificationSelectionType(): Boolean {
    return when (this) {
        GetToKnowSelection.NotifUpdates,
        GetToKnowSelection.NotifIntelligentNotifications,
        GetToKnowSelection.NotifFeatureAnnouncements,
        GetToKnowSelection.NotifFoodWasteTips,
        GetToKnowSelection.NotifNewsAndInfos,
        -> true

        else -> false
    }
}
