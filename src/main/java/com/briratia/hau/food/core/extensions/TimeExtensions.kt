/*
 * Converts between OffsetDateTime and Unix timestamps in fractional seconds at millisecond
 * precision, reading timestamps back in the system default zone.
 */
package com.briratia.hau.food.core.extensions

import java.util.concurrent.TimeUnit

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

fun generateTimestamp(): Double = timestampFromDate(OffsetDateTime.now())

fun timestampFromDate(date: OffsetDateTime): Double {
    val timestamp = TimeUnit.MILLISECONDS.toSeconds(date.toInstant().toEpochMilli())
    // Whole seconds plus the leftover milliseconds divided by 1000, e.g. 1500 ms gives 1 +
    // 500/1000 = 1.5.
    return timestamp + (date.toInstant().toEpochMilli().toDouble() - TimeUnit.SECONDS.toMillis(timestamp)) / TimeUnit.SECONDS.toMillis(1)
}

fun dateFromTimestamp(timestamp: Double): OffsetDateTime {
    val longValue = timestamp.toLong()
    val date = OffsetDateTime.ofInstant(
            Instant.ofEpochMilli((TimeUnit.SECONDS.toMillis(longValue) + (timestamp - longValue) * TimeUnit.SECONDS.toMillis(1))
                    .toLong()), ZoneId.systemDefault())
    return date
}
