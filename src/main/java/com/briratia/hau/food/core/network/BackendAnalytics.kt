/*
 * Defines backend analytics events, where an unknown backend error is reported under a fixed
 * identifier with one "name" parameter derived from the wrapped exception.
 */
package com.briratia.hau.food.core.network

import com.briratia.hau.food.core.analytics.AnalyticsEvent
import com.briratia.hau.food.core.extensions.getName

/**
 * Analytics for backend events.
 */
sealed class BackendAnalytics:AnalyticsEvent() {
    /**
     * Unknown backend error.
     */
    class BackendErrorEvent(private val exception:Exception):BackendAnalytics() {
        override val identifier = "unknownBackendError"

        override val parameters: Map<String, String>
            get() {
                // A fresh map is built on each read, so callers never share or mutate one stored
                // instance.
                return hashMapOf("name" to exception.getName())
            }
    }
}
