/*
 * Small value helpers: a UTC epoch timestamp, an empty-UUID accessor, a null-safe Double to Int
 * conversion that truncates toward zero (so -2.9 gives -2), a fragment's class name, and a
 * type-dispatching Bundle.put.
 */
package com.briratia.hau.food.core.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.util.UUID
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/** 1970-01-01T00:00Z, the "never" of the date preferences. */
val offsetDateTimeEpoch: OffsetDateTime = OffsetDateTime.ofInstant(Instant.EPOCH, ZoneOffset.UTC)

fun getEmptyUUID(): UUID = emptyUUID

/** The whole number part, 0 for null. */
fun Double?.nullToZero(): Int = this?.toInt() ?: 0

/** Name of the fragment's class, for logs. */
val Fragment.name: String
    get() = javaClass.simpleName

/** Puts a value under the bundle type that fits it; a value of any other type as its string. */
fun Bundle.put(key: String, value: Any?) {
    // Null is matched first. For example, put("n", 3L) goes through putLong, while a date object
    // is stored as its toString().
    when (value) {
        null -> putString(key, null)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Boolean -> putBoolean(key, value)
        else -> putString(key, value.toString())
    }
}
