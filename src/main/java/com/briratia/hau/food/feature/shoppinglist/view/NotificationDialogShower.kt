/*
 * Hands a local notification to the fragment's showNotificationDialog, without filtering or
 * changing it on the way.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.application.core.localnotification.LocalNotification

internal class NotificationDialogShower(private val fragment: ShoppingListFragment) : (LocalNotification) -> Unit {
    override fun invoke(notification: LocalNotification) {
        fragment.showNotificationDialog(notification)
    }
}
