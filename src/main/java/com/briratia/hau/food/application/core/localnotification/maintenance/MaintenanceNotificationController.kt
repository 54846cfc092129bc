/*
 * Emits the maintenance notice to show, or null, reading remote config at start and again on each
 * config update. Each read builds a zoned window, emits what getNotification picks for the fixed
 * now, then waits until the window ends and emits null. transformLatest cancels a pending wait
 * when config changes, so only the newest window is followed.
 */
package com.briratia.hau.food.application.core.localnotification.maintenance

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.localnotification.LocalNotification
import com.briratia.hau.food.core.log.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class MaintenanceNotificationController(
    private val remoteConfig: RemoteConfig,
) {
    fun observeNotificationsRelativeTo(now: ZonedDateTime): Flow<LocalNotification?> {
        // onStart feeds one Unit so the current config is read at once instead of waiting for the
        // first update.
        return remoteConfig.onRemoteConfigUpdated.onStart { emit(Unit) }.transformLatest {
            // we're using flow to allow to suspend (use delay in withDurationUntilEndOfWindow)
            emitAll(flow {
                val windowInRemoteConfig = remoteConfig.maintenanceWindow
                if (windowInRemoteConfig == null) {
                    emit(null)
                } else {
                    Log.i("Maintenance window: $windowInRemoteConfig")

                    val window =
                        ZonedMaintenanceWindow.of(windowInRemoteConfig, now.zone)
                    val notification = getNotification(window, now)
                    emit(notification)
                    // When the end is at or before now, withDurationUntilEndOfWindow returns null,
                    // so the run block emits null at once instead of waiting.
                    withDurationUntilEndOfWindow(window, now) { millisecondsUntilEndOfWindow ->
                        delay(millisecondsUntilEndOfWindow)
                        emit(null)
                    } ?: run {
                        emit(null)
                    }
                }
            })
        }
    }

    internal fun getNotification(
        window: ZonedMaintenanceWindow,
        now: ZonedDateTime
    ): LocalNotification.Maintenance? {
        val isAfterEnd = now.isAfter(window.end)
        if (isAfterEnd) {
            return null
        }

        // shown from the day before the start of the window on
        val isShownDays = 1
        val days = ChronoUnit.DAYS
        // Whole calendar days in now's zone from now to the start: shown from the day before the
        // start's day until the end, e.g. start Monday 22:00, now Sunday 08:00 gives 1.
        val daysBetween = days.between(now.truncatedTo(days), window.start.truncatedTo(days))
        // Zero or negative counts also pass, so a window that has started but not ended is shown.
        // For example, a start yesterday gives -1.
        if (daysBetween <= isShownDays) {
            return LocalNotification.Maintenance(window.start, window.end)
        }
        return null
    }

    /**
     * Calls fn with the milliseconds from now to the end only when that number is positive.
     * Otherwise it skips fn and returns null.
     */
    internal suspend fun withDurationUntilEndOfWindow(
        window: ZonedMaintenanceWindow,
        now: ZonedDateTime,
        fn: suspend (Long) -> Unit,
    ) = ChronoUnit.MILLIS.between(now, window.end).takeIf { it > 0 }?.let { fn(it) }
}
