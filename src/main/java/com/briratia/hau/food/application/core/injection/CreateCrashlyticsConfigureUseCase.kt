/*
 * Koin definition function that creates CrashlyticsConfigureUseCase with the AnalyticsRepository
 * resolved from the calling scope, which fails at invocation if no repository is declared.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.analytics.CrashlyticsConfigureUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateCrashlyticsConfigureUseCase : Function2<Scope, ParametersHolder, CrashlyticsConfigureUseCase> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CrashlyticsConfigureUseCase = CrashlyticsConfigureUseCase(
    analyticsRepository = scope.get<AnalyticsRepository>(),
  )
}
