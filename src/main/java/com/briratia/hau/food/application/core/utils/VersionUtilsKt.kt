/*
 * Compares two dotted version strings part by part as numbers, returning negative, zero or
 * positive like compareTo.
 */
@file:JvmName("VersionUtilsKt")

package com.briratia.hau.food.application.core.utils

@Suppress("unused", "MagicNumber")
fun String.compareVersionTo(targetVersion: String): Int {
    // Anything after the first dash is dropped before splitting, so "1.2-beta" compares as "1.2".
    val thisVersion = substringBefore("-").split(".")
    val targetVersionTemp = targetVersion.substringBefore("-").split(".")
    // Only the target's parts are walked, and the first unequal part decides the result: "1.2.3"
    // against "1.10" gives 1 vs 1, then 2 vs 10, so -1; the extra 3 is never read, and non-numeric
    // parts count as 0.
    return targetVersionTemp
        .foldIndexed(0) { index, accumulator, value ->
            return@foldIndexed if (accumulator == 0) {
                // Missing parts of this version count as 0
                (thisVersion.getOrNull(index)?.toIntOrNull() ?: 0) compareTo (value.toIntOrNull() ?: 0)
            } else {
                accumulator
            }
        }
}
