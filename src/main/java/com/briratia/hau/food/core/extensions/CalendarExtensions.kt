package com.briratia.hau.food.core.extensions

import java.util.Calendar

import kotlin.random.Random

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId

fun Calendar.randomTimeDuringNightOfNextDay(): Calendar {
    val nextDay = DateTimeUtils.toZonedDateTime(this)
        .toLocalDate()
        .plusDays(1) // set date to next day

    // Create new random time between 00:00 and 06:00
    val secondsSinceStartOfDay = Random.nextLong(
        0L,
        21_600L // 06:00 in seconds
    )

    // The result falls in [00:00, 06:00) of the next day in the system default zone. For example,
    // 3600 seconds gives 01:00:00.
    return DateTimeUtils.toGregorianCalendar(
        nextDay.atStartOfDay() // set time 00:00:00
            .plusSeconds(secondsSinceStartOfDay)
            .atZone(ZoneId.systemDefault())
    )
}
