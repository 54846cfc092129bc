/*
 * Wraps the Analytics logger so that, when the development setting for showing Firebase events is
 * on, each logged event is also shown as a long toast of its string form before the normal logging
 * runs.
 */
package com.briratia.hau.food.application.develop

import android.content.Context
import android.os.Looper
import android.widget.Toast
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.analytics.AnalyticsEvent
import com.briratia.hau.food.core.analytics.preferences.AnalyticsPreferences

class DevAnalyticsInterceptor(
    private val context: Context,
    preferences: AnalyticsPreferences,
    private val developmentSettings: DevelopmentSettings,
) : Analytics(
    context,
    preferences
) {
    override fun logEvent(event: AnalyticsEvent) {
        if (developmentSettings.showFirebaseEventsEnabled) {
            // a toast needs a looper when shown from a background thread
            if (Looper.myLooper() == null)
                Looper.prepare()

            val toast = Toast.makeText(context, event.toString(), Toast.LENGTH_LONG)
            toast.show()
        }

        // Forwarding to the base logger happens whether or not a toast was shown.
        super.logEvent(event)
    }
}
