/*
 * Models the AppsFlyer events the app sends: login and signup, each with the login provider, and
 * the accept and decline answers to marketing consent. log() resolves an event name and a
 * parameter map through exhaustive when expressions on the subclass, then hands both to the
 * AppsFlyerLib singleton.
 */
package com.briratia.hau.food.feature.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.briratia.hau.food.feature.login.repository.LoginType

sealed class AppsFlyerAnalytics {

  data class Login(val loginType: LoginType) : AppsFlyerAnalytics()

  data class Signup(val loginType: LoginType) : AppsFlyerAnalytics()

  object MarketingConsentAccept : AppsFlyerAnalytics()

  object MarketingConsentDecline : AppsFlyerAnalytics()

  private fun getAppsFlyerEventParam(type: LoginType): String {
    return when (type) {
      LoginType.Google -> "google"
      LoginType.Facebook -> "facebook"
      LoginType.Anonymous -> "anonymous"
      // Email logins are reported with the provider value hngry, not email.
      LoginType.Email -> "hngry"
    }
  }

  private fun getEventName(): String = when (this) {
    is Login -> "login"
    is Signup -> "signup"
    MarketingConsentAccept -> "MarketingConsentAccept"
    MarketingConsentDecline -> "MarketingConsentDecline"
  }

  /**
   * Login and Signup build the same one-entry map, for example Signup(LoginType.Google) gives
   * login_provider=google; consent events send no parameters.
   */
  private fun getEventParams(): Map<String, String> = when (this) {
    is Login -> mapOf("login_provider" to getAppsFlyerEventParam(loginType))
    is Signup -> mapOf("login_provider" to getAppsFlyerEventParam(loginType))
    MarketingConsentAccept -> emptyMap()
    MarketingConsentDecline -> emptyMap()
  }

  fun log(context: Context) {
    val eventName = getEventName()
    AppsFlyerLib.getInstance().logEvent(context, eventName, getEventParams())
  }
}
