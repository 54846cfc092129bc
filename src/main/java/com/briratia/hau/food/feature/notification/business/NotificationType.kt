/*
 * Notification categories outside the household flow, each bound to the channel whose opt-in
 * NotificationManager checks before the category counts as enabled.
 */
package com.briratia.hau.food.feature.notification.business

import com.briratia.hau.food.feature.notification.NotificationChannel

enum class NotificationType(
    val channel: NotificationChannel,
) {
    HouseholdUpdate(NotificationChannel.HouseholdUpdates),
    StorageFeature(NotificationChannel.FeatureAnnouncement),
    ApplianceSales(NotificationChannel.News),
}
