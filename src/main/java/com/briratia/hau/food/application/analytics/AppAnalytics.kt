/*
 * Defines the app's analytics events; the one event shown, AppSession, reports a session's online
 * and offline times, each formatted with stringTime, under the identifier "session".
 */
package com.briratia.hau.food.application.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent
import com.briratia.hau.food.core.extensions.stringTime
import java.util.Date

sealed class AppAnalytics : AnalyticsEvent() {

    class AppSession(
        private val timeOnline: Date,
        private val timeOffline: Date
    ) :
        AppAnalytics() {

        override val identifier: String get() = "session"
        override val parameters: Map<String, Any> get() = hashMapOf(
            "online" to timeOnline.stringTime(),
            "offline" to timeOffline.stringTime()
        )
    }

    companion object
}
