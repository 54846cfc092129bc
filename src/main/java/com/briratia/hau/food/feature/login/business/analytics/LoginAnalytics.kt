/*
 * Defines the closed set of login analytics events, one singleton per login method, each supplying
 * the string identifier that AnalyticsEvent requires.
 */
package com.briratia.hau.food.feature.login.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent

sealed class LoginAnalytics : AnalyticsEvent() {

    object GoogleLogin : LoginAnalytics() {
        override val identifier: String
            get() = "googleLogin"
    }

    object FacebookLogin : LoginAnalytics() {
        override val identifier: String
            get() = "facebookLogin"
    }

    /**
     * LogLoginAnalyticsEventUseCase maps anonymous logins to this event but returns before logging
     * it.
     */
    object AnonymousLogin : LoginAnalytics() {
        override val identifier: String
            get() = "anonymousLogin"

    }

    object EmailLogin : LoginAnalytics() {
        override val identifier: String
            get() = "emailLogin"
    }
}
