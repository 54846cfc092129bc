/*
 * Keeps the user's analytics, marketing and crash-reporting choices in stored preferences and
 * passes changes on. Analytics toggles go to the Analytics tracker, and marketing toggles go to
 * the AppsFlyer consent logging use case. The readers return the stored values.
 */
package com.briratia.hau.food.feature.analytics

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.analytics.preferences.AnalyticsPreferences
import com.briratia.hau.food.feature.consent.repository.preferences.ConsentChangePreferences
import com.briratia.hau.food.feature.consent.usecase.LogAppsFlyerMarketingConsentUseCase

class AnalyticsRepository constructor(
  private val analytics: Analytics,
  private val preferences: AnalyticsPreferences,
  private val logAppsFlyerMarketingConsentUseCase: LogAppsFlyerMarketingConsentUseCase,
  private val consentChangePreferences: ConsentChangePreferences
) {

  fun enableAnalytics(enabled: Boolean) {
    // The choice is persisted before the tracker is told, so both hold the same value once the
    // call returns.
    preferences.analytics.put(enabled)
    analytics.enableAnalytics(enabled)
  }

  fun enableMarketing(enabled: Boolean) {
    preferences.appsflyerMarketing.put(enabled)
    logAppsFlyerMarketingConsentUseCase(enabled)
  }

  /**
   * The !! throws a NullPointerException whenever get() yields null.
   */
  fun isAnalyticsEnabled(): Boolean = preferences.analytics.get()!!

  fun isAppsFlyerMarketingEnabled(): Boolean = preferences.appsflyerMarketing.get()!!

  // Without a stored choice, crash reporting is on only once consent changes have been shown
  fun isCrashlyticsEnabled(): Boolean = if (preferences.isCrashlyticsEnabled.exists()) {
    preferences.isCrashlyticsEnabled.get()!!
  } else {
    consentChangePreferences.shownConsentChanges.isNotEmpty()
  }

  /**
   * Once written, this value takes precedence over the consent-change fallback in
   * isCrashlyticsEnabled.
   */
  fun setCrashlyticsEnabled(enabled: Boolean) {
    preferences.isCrashlyticsEnabled.put(enabled)
  }
}
