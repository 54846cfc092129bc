/*
 * Tracks how many milliseconds the app spends online and offline between startSession and
 * stopSession, and logs the totals as one analytics event. Only one of lastOnline and lastOffline
 * is set at a time. On each connectivity change, the elapsed time is added to that state's total,
 * then the clock restarts for the new state.
 */
package com.briratia.hau.food.application.analytics

import android.annotation.SuppressLint
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.ConnectivityObserver
import com.briratia.hau.food.core.network.NetworkConnection
import java.util.Date

class ApplicationSession(
    private val networkConnection: NetworkConnection,
    private val analytics: Analytics
) {

    private var timeOnline: Long = 0L
    private var timeOffline: Long = 0L
    private var lastOnline: Date? = null
    private var lastOffline: Date? = null

    private fun reset(connected: Boolean) {
        if (connected) {
            lastOnline = Date()
            lastOffline = null
        } else {
            lastOnline = null
            lastOffline = Date()
        }
    }

    private fun updateTimes() {
        val now = Date()
        // A null start time yields zero, so only the active state accrues; e.g. online since 4000
        // ms ago adds 4000 to timeOnline and 0 to timeOffline.
        val online: Long = now.time - (lastOnline?.time ?: now.time)
        val offline: Long = now.time - (lastOffline?.time ?: now.time)
        timeOnline += online
        timeOffline += offline
        Log.d("timeOnline: $timeOnline, timeOffline: $timeOffline")
    }

    private val connectivityObserver: ConnectivityObserver =
        object : ConnectivityObserver {
            @SuppressLint("SyntheticAccessor")
            override fun onConnectivityChanged(connected: Boolean) {
                updateTimes()
                reset(connected)
            }
        }

    fun startSession() {
        Log.d("startSession")
        networkConnection.registerConnectivityObserver(connectivityObserver)
        reset(networkConnection.isNetworkConnected())
        // Zeroed after reset, so the totals count only from this start.
        timeOnline = 0L
        timeOffline = 0L
    }

    fun stopSession() {
        Log.d("stopSession")
        networkConnection.unregisterConnectivityObserver(connectivityObserver)
        updateTimes()
        // Date wraps each total as an epoch offset, so its millisecond value equals the measured
        // duration.
        analytics.logEvent(event = AppAnalytics.AppSession(Date(timeOnline), Date(timeOffline)))
    }
}
