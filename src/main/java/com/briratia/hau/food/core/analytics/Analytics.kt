/*
 * Sends events and screen views to Firebase Analytics, but only while the stored analytics flag
 * reads true. enableAnalytics writes that preference and switches Firebase collection at the same
 * time, so the two stay in step.
 */
package com.briratia.hau.food.core.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.briratia.hau.food.core.analytics.preferences.AnalyticsPreferences
import com.briratia.hau.food.core.extensions.put
import com.briratia.hau.food.core.log.Log

open class Analytics(context: Context, private val preferences: AnalyticsPreferences) {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun enableAnalytics(enabled: Boolean) {
        preferences.analytics.put(enabled)
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    open fun logEvent(event: AnalyticsEvent) {
        if (preferences.analytics.get()) {
            Log.d("logEvent: ${event.identifier}, ${event.parameters}")
            // Each parameter is copied into a Bundle through the put extension before the event is
            // sent.
            firebaseAnalytics.logEvent(event.identifier, Bundle().apply {
                event.parameters.forEach {
                    this.put(it.key, it.value)
                }
            })
        }
    }

    fun setScreen(title: String, className: String) {
        if (preferences.analytics.get()) {
            // Screen views go out as the Firebase SCREEN_VIEW event, with the title as the screen
            // name and className as the screen class.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to title,
                FirebaseAnalytics.Param.SCREEN_CLASS to className
            ))
        }
    }
}
