/*
 * Conversions and day checks on threetenbp OffsetDateTime values, with each day boundary found by
 * zeroing the time of day while keeping the offset.
 */
package com.briratia.hau.food.core.extensions

import java.util.Date

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

fun OffsetDateTime.toDate(): Date {
    return Date(this.toInstant().toEpochMilli())
}

/**
 * @return OffsetDateTime of the epoch instant in the current time zone
 */
fun getOffsetDateTimeEpoch(): OffsetDateTime {
    return OffsetDateTime.ofInstant(Instant.ofEpochMilli(0), ZoneId.systemDefault())
}

fun OffsetDateTime.isToday(): Boolean {
    // The range runs from today's midnight to the next midnight, both inclusive and both read from
    // the current clock, so the next midnight itself also counts as today.
    return !this.isAfter(OffsetDateTime.now().plusDays(1).toMidnight()) && !this.isBefore(OffsetDateTime.now().toMidnight())
}

fun OffsetDateTime.toMidnight(): OffsetDateTime {
    return this.withHour(0).withMinute(0).withSecond(0).withNano(0)
}

fun daysBetween(date: OffsetDateTime, other: OffsetDateTime): Long {
    return ChronoUnit.DAYS.between(date, other)
}
