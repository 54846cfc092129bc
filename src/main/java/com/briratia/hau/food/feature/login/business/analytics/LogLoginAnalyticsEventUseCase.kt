/*
 * Logs an analytics event for the login method saved in login preferences at most once, because a
 * preference flag is set after a successful log and checked on every later call; anonymous logins
 * are never logged and leave the flag unset.
 */
package com.briratia.hau.food.feature.login.business.analytics

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.login.repository.LoginType
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences

class LogLoginAnalyticsEventUseCase(
    private val loginPreferences: LoginPreferences,
    private val analytics: Analytics
) {

    private fun getLoginAnalyticsEvent(type: LoginType) = when (type) {
        LoginType.Google -> LoginAnalytics.GoogleLogin
        LoginType.Facebook -> LoginAnalytics.FacebookLogin
        LoginType.Anonymous -> LoginAnalytics.AnonymousLogin
        LoginType.Email -> LoginAnalytics.EmailLogin
    }

    operator fun invoke() {
        // valueOf throws if the stored string matches no LoginType name, and this runs before the
        // already-logged check.
        val loginAnalyticsEvent =
            getLoginAnalyticsEvent(LoginType.valueOf(loginPreferences.loginType.innerPreference.get()))
        if (loginPreferences.isLoginAnalyticsLogged() || loginAnalyticsEvent == LoginAnalytics.AnonymousLogin) {
            return
        }
        analytics.logEvent(loginAnalyticsEvent)
        loginPreferences.setLoginAnalyticsLogged()
    }
}
