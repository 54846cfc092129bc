/*
 * Groups the analytics-related settings as typed preferences over one SharedPreferences, each
 * under its own key and each given false as its value argument. Analytics reads and writes the
 * analytics entry.
 */
package com.briratia.hau.food.core.analytics.preferences

import android.content.SharedPreferences
import com.briratia.hau.food.core.preferences.BasicPreference

class AnalyticsPreferences(sharedPreferences: SharedPreferences) {
    val analytics = BasicPreference(sharedPreferences, "enabled", false)
    private val disclaimerShown = BasicPreference(sharedPreferences, "disclaimer", false)
    val appsflyerMarketing = BasicPreference(sharedPreferences, "appsflyer_marketing", false)
    val isCrashlyticsEnabled = BasicPreference(sharedPreferences, "key_crashlytics_enabled", false)

    private companion object {
    }
}
