/*
 * Saves an OffsetDateTime as epoch milliseconds and rebuilds it in the system default zone on
 * read. The original offset is not stored, so a value set at +05:00 comes back with the offset the
 * device zone has at that instant.
 */
package com.briratia.hau.food.core.preferences

import android.content.SharedPreferences

import java.util.concurrent.TimeUnit

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

class OffsetDateTimePreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: OffsetDateTime
) : Preference<OffsetDateTime>(sharedPreferences, key, defaultValue) {

    override fun get(): OffsetDateTime {
        val date = OffsetDateTime.ofInstant(
            Instant.ofEpochMilli(
                sharedPreferences.getLong(
                    key,
                    TimeUnit.SECONDS.toMillis(defaultValue.toEpochSecond())
                )
            ),
            ZoneId.systemDefault()
        )
        return date
    }

    override fun set(value: OffsetDateTime) {
        val editor = sharedPreferences.edit()
        editor.putLong(key, value.toInstant().toEpochMilli())
        editor.apply()
    }
}
