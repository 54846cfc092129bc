/*
 * Reads the effective crash-reporting choice from AnalyticsRepository, applies it to Crashlytics
 * and logs the result at debug level.
 */
package com.briratia.hau.food.feature.analytics

import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log

class CrashlyticsConfigureUseCase(
  private val analyticsRepository: AnalyticsRepository
) {

  operator fun invoke() {
    val isCrashlyticsEnabled = analyticsRepository.isCrashlyticsEnabled()
    Crashlytics.setup(isCrashlyticsEnabled)
    Log.d("Firebase Crashlytics is enabled = $isCrashlyticsEnabled")
  }
}
