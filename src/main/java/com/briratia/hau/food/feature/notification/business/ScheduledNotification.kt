/*
 * Wraps a shopping-list UI notification with its scheduling mode. Both variants carry the same
 * payload, so only the subtype decides whether it is delayed.
 */
package com.briratia.hau.food.feature.notification.business

/**
 * A household notification handed to NotificationHandler.schedule: the delayed one waits for the
 * remote-config debounce time of its type, the immediate one is scheduled without delay.
 */
sealed class ScheduledNotification {
    data class DelayedShoppingListNotification(val data: ShoppingListUiNotification) : ScheduledNotification()

    data class ImmediateShoppingListNotification(val data: ShoppingListUiNotification) : ScheduledNotification()
}
