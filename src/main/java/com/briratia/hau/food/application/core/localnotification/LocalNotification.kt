/*
 * Closed set of in-app notices: a maintenance window with zoned start and end, or a limited cloud
 * availability notice.
 */
package com.briratia.hau.food.application.core.localnotification

import org.threeten.bp.ZonedDateTime

sealed class LocalNotification {
    /** remote configurable maintenance window */
    data class Maintenance(
        val start: ZonedDateTime,
        val end: ZonedDateTime,
    ) : LocalNotification()

    object LimitedCloudAvailability : LocalNotification()
}
