/*
 * Turns the maintenance controller's flow of notices into a StateFlow kept in the caller's scope,
 * with every check made against the moment observe is called.
 */
package com.briratia.hau.food.application.core.localnotification

import com.briratia.hau.food.application.core.localnotification.maintenance.MaintenanceNotificationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import org.threeten.bp.ZonedDateTime

class LocalNotificationController(
    private val maintenanceNotificationController: MaintenanceNotificationController,
) {
    suspend fun observe(
        scope: CoroutineScope
    ): StateFlow<LocalNotification?> {
        // Captured once and reused for every later config update, so the days count and the wait
        // until the end are always measured from this instant.
        val now = ZonedDateTime.now()

        val notifications = maintenanceNotificationController.observeNotificationsRelativeTo(now)
        // This stateIn overload suspends until the first value arrives, so observe returns only
        // after remote config has been read once.
        return notifications.stateIn(scope)
    }
}
