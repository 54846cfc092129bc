/*
 * Household event kinds, each bound to a channel (all five go to household updates);
 * NotificationHandler stores the ordinal in work data, so entry order matters.
 */
package com.briratia.hau.food.feature.notification

enum class HouseholdNotificationType(
    val channel: NotificationChannel,
) {
    ADD_MEMBER(NotificationChannel.HouseholdUpdates),
    REMOVE_MEMBER(NotificationChannel.HouseholdUpdates),
    NAME_CHANGE(NotificationChannel.HouseholdUpdates),
    PRODUCT_ADD(NotificationChannel.HouseholdUpdates),
    PRODUCT_BUY(NotificationChannel.HouseholdUpdates),
}
