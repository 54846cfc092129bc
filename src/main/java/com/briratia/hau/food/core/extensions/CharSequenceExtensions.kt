/*
 * String helpers for whitespace checks, stripping combining accents after NFKD decomposition,
 * short log tags and lenient UUID parsing.
 */
package com.briratia.hau.food.core.extensions

import java.text.Normalizer
import java.util.UUID

fun CharSequence.hasWhitespace(): Boolean = contains(" ")

fun CharSequence.normalize(): String = Regex("\\p{InCombiningDiacriticalMarks}+")
    .replace(Normalizer.normalize(this, Normalizer.Form.NFKD), "")

fun CharSequence.toLog(): String {
    // Logs only the first character and the length, so "secret" becomes "s6".
    return if (isEmpty()) "" else "${first()}$length"
}

fun CharSequence.toUUID(): UUID {
    return try {
        UUID.fromString(this.toString().replaceInvalidEmptyUUID())
    } catch (e: IllegalArgumentException) {
        // Fallback puts the text in the first group and zeroes the rest, so "ab" becomes
        // "ab000000-0000-0000-0000-000000000000".
        UUID.fromString(padEnd(8, '0').toString() + "-0000-0000-0000-000000000000")
    }
}
