/*
 * Forwards each event's identifier and parameter map to the AppsFlyer SDK instance, logging the
 * event first.
 */
package com.briratia.hau.food.core.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.briratia.hau.food.core.analytics.preferences.AnalyticsPreferences
import com.briratia.hau.food.core.log.Log

open class AppsFlyerAnalytics(private val context: Context, private val preferences: AnalyticsPreferences) {
    private val appsFlyerAnalytics: AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * Unlike Analytics.logEvent, this sends every event without checking any stored preference.
     */
    open fun logEvent(event: AnalyticsEvent) {
        Log.d("logAppsFlyerEvent: ${event.identifier}, ${event.parameters}")

        appsFlyerAnalytics.logEvent(context, event.identifier, event.parameters)
    }
}
