/*
 * Builds a localized "from - until" text for a maintenance window, and adds a Kotlin property that
 * gives the same text.
 */
package com.briratia.hau.food.application.core.localnotification

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

fun LocalNotification.Maintenance.getFormattedDuration(): String {
    // The dates are compared in each value's own zone. A window within one day shows its date
    // once, then both times.
    return if (start.toLocalDate() == end.toLocalDate()) {
        val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        val date = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        val from = date.format(start) + " " + time.format(start)
        val until = time.format(end)
        "$from - $until"
    } else {
        // A window spanning days gets a short date and time on both sides.
        val dateTime = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
        val from = dateTime.format(start)
        val until = dateTime.format(end)
        "$from - $until"
    }
}

val LocalNotification.Maintenance.formattedDuration: String
    /**
     * Without the JvmName, the getter would compile to getFormattedDuration and clash with the
     * function above on the JVM.
     */
    @JvmName("formattedDurationOf") get() = getFormattedDuration()
