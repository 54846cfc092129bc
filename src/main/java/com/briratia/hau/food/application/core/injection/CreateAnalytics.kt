/*
 * Koin definition function that builds Analytics from the Context and AnalyticsPreferences
 * resolved in the calling scope, so both must be declared there or resolution fails when it is
 * invoked.
 */
package com.briratia.hau.food.application.core.injection

import android.content.Context
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.analytics.preferences.AnalyticsPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateAnalytics : Function2<Scope, ParametersHolder, Analytics> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Analytics {
    return Analytics(
            scope.get<Context>(),
            scope.get<AnalyticsPreferences>()
    )
  }
}
