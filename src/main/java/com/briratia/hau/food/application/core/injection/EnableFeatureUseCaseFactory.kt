/*
 * Builds an EnableFeatureUseCase for Koin, passing it the build-variant feature flag provider and
 * analytics, resolved from the scope, in constructor order. The call parameters go unused, so no
 * arguments are needed at injection time.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.featureflag.BuildVariantFeatureFlagProvider
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.profile.business.EnableFeatureUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnableFeatureUseCaseFactory : Function2<Scope, ParametersHolder, EnableFeatureUseCase> {
  override operator fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): EnableFeatureUseCase = EnableFeatureUseCase(scope.get<BuildVariantFeatureFlagProvider>(), scope.get<Analytics>())
}
