/*
 * Pairs a remote config maintenance window with a time zone by calling atZone on both start and
 * end, so the two ZonedDateTime values share one zone.
 */
package com.briratia.hau.food.application.core.localnotification.maintenance

import com.briratia.hau.food.application.RemoteConfig
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

data class ZonedMaintenanceWindow(
    val start: ZonedDateTime,
    val end: ZonedDateTime
) {
    companion object {
        fun of(maintenanceWindow: RemoteConfig.MaintenanceWindow, zone: ZoneId) =
            ZonedMaintenanceWindow(
                maintenanceWindow.start.atZone(zone),
                maintenanceWindow.end.atZone(zone)
            )
    }
}
