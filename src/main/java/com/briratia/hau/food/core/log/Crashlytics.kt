/*
 * Holds a user id and key-value pairs that are attached to every later error report. setup turns
 * reporting on or off, and until it is enabled, logException drops what it is given.
 */
package com.briratia.hau.food.core.log

import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Non-fatal crash reports. No crash reporting service is built in, so a report is written to the
 * log as an error, with the user id and the keys set so far; nothing is reported until [setup]
 * enables it.
 */
object Crashlytics {

    @Volatile
    private var enabled = false

    @Volatile
    private var user: String? = null

    private val keys = ConcurrentHashMap<String, String>()

    fun setup(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setUser(id: String?) {
        user = id
    }

    fun putString(key: String, value: String) {
        keys[key] = value
    }

    fun logException(throwable: Throwable) {
        if (enabled) {
            // toMap takes a snapshot, so keys put by other threads do not change the map while it
            // is formatted.
            Timber.tag("Crashlytics").e(throwable, "Non-fatal exception (user: %s, keys: %s)", user, keys.toMap())
        }
    }
}
