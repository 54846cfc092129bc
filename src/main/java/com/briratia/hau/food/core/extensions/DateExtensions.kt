/*
 * Converts between java.util.Date, LocalDate and ThreeTenBP OffsetDateTime in the system default
 * zone, and formats dates and times with the context locale.
 */
package com.briratia.hau.food.core.extensions

import android.content.Context
import java.util.Date
import java.util.concurrent.TimeUnit
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

fun OffsetDateTime.getLocalizedDate(style: FormatStyle, context: Context) : String {
    return DateTimeFormatter.ofLocalizedDate(style)
        .withLocale(context.getLocale())
        .format(this)
}

fun OffsetDateTime.getLocalizedTime(style: FormatStyle, context: Context) : String {
    return DateTimeFormatter.ofLocalizedTime(style)
        .withLocale(context.getLocale())
        .format(this)
}

/**
 * Reads the millisecond value as a duration, so hours keep growing past 24.
 */
fun Date.stringTime(): String {
    val hrs = TimeUnit.MILLISECONDS.toHours(time)
    // Minutes and seconds are what remains after the larger units are taken out, so 3,725,000 ms
    // gives "01:02:05".
    val min = TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(hrs)
    val sec = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))
    return String.format("%02d:%02d:%02d", hrs, min, sec)
}

/**
 * Uses midnight in the system default zone as the instant.
 */
fun LocalDate.toDate(): Date = DateTimeUtils.toDate(Instant.from(atStartOfDay().atZone(ZoneId.systemDefault())))

fun Date.toOffsetDateTime() : OffsetDateTime =
    OffsetDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault())
