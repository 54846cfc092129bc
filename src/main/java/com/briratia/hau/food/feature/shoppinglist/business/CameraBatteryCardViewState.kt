/*
 * Flags telling the view which notification prompt or confirmation toast to show.
 */
package com.briratia.hau.food.feature.shoppinglist.business

data class CameraBatteryCardViewState(
    val showAppNotificationsSetting: Boolean,
    val requestNotificationsPermissions: Boolean,
    val showNotificationsPermissionsActivatedToast: Boolean
)
