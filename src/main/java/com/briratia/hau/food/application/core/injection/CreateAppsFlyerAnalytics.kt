/*
 * Koin definition function for AppsFlyerAnalytics, built from the scope's Context and
 * AnalyticsPreferences and resolving the same two definitions, in the same order, as the Analytics
 * factory.
 */
package com.briratia.hau.food.application.core.injection

import android.content.Context
import com.briratia.hau.food.core.analytics.AppsFlyerAnalytics
import com.briratia.hau.food.core.analytics.preferences.AnalyticsPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateAppsFlyerAnalytics : Function2<Scope, ParametersHolder, AppsFlyerAnalytics> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppsFlyerAnalytics {
    return AppsFlyerAnalytics(
            scope.get<Context>(),
            scope.get<AnalyticsPreferences>()
    )
  }
}
