/*
 * Creates RuntimeBehavior with a provider list holding one element, the build-variant feature-flag
 * provider from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.featureflag.BuildVariantFeatureFlagProvider
import com.briratia.hau.food.application.featureflag.RuntimeBehavior

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RuntimeBehaviorDefinition : Function2<Scope, ParametersHolder, RuntimeBehavior> {
  override fun invoke(scope: Scope, it: ParametersHolder): RuntimeBehavior {
    // Another flag source has to be appended to this list to take part. The list is built again on
    // every call, and the parameters are ignored.
    return RuntimeBehavior(providers = listOf(scope.get<BuildVariantFeatureFlagProvider>()))
  }
}
