/*
 * Turns expiration timestamps into whole-day counts and classifies them: getDaysUntil counts
 * calendar days, the extensions wrap that count in ExpirationDuration, and
 * getStorageItemExpiration ranks it against a warning threshold.
 */
package com.briratia.hau.food.feature.storage.business.model

import java.util.concurrent.TimeUnit

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

private fun startOfDay(time: OffsetDateTime): OffsetDateTime = time.truncatedTo(ChronoUnit.DAYS)

private fun endOfDay(time: OffsetDateTime): OffsetDateTime = time.withHour(23).withMinute(59).withSecond(59)

// Whole days between this time and date, counted over full calendar days; negative when this time lies before date.
fun OffsetDateTime.getDaysUntil(date: OffsetDateTime): Int =
    if (isBefore(date)) {
        // Starting at this day's start and ending at the end of date's day, then truncating toward
        // zero, counts full days: Jan 1 10:00 to Jan 3 08:00 gives -(2 days + 86399 s), so -2.
        val earliest = startOfDay(this).toEpochSecond()
        val latest = endOfDay(date).toEpochSecond()
        TimeUnit.SECONDS.toDays(earliest - latest).toInt()
    } else {
        val earliest = endOfDay(this).toEpochSecond()
        val latest = startOfDay(date).toEpochSecond()
        TimeUnit.SECONDS.toDays(earliest - latest).toInt()
    }

/**
 * Null without expirationTime; positive when expirationTime falls after addedDate.
 */
fun StorageLocationInfo.getDuration(addedDate: OffsetDateTime): ExpirationDuration? = expirationTime?.let {
    ExpirationDuration.ofDays(it.getDaysUntil(addedDate))
}

fun StorageLocationInfo.getRemainingExpiration(expirationWarningThreshold: Int): StorageItemExpiration =
    if (hasExpiration == true) {
        expirationTime?.let { expirationTime ->
            with(ExpirationDuration) {
                getStorageItemExpiration(
                    ofDays(expirationTime.getDaysUntil(OffsetDateTime.now())),
                    expirationWarningThreshold = ofDays(expirationWarningThreshold),
                )
            }
        } ?: StorageItemExpiration.Unknown
    } else {
        StorageItemExpiration.NoExpiration
    }

fun getStorageItemExpiration(
    duration: ExpirationDuration?,
    expirationWarningThreshold: ExpirationDuration,
): StorageItemExpiration? = when {
    duration == null -> StorageItemExpiration.Unknown
    duration.days < 0 -> StorageItemExpiration.Expired(duration)
    // The threshold is inclusive: with threshold 3, 3 days is ExpiringSoon and 4 is NotExpired; 0
    // days left counts here too.
    duration.days <= expirationWarningThreshold.days -> StorageItemExpiration.ExpiringSoon(duration)
    else -> StorageItemExpiration.NotExpired(duration)
}
