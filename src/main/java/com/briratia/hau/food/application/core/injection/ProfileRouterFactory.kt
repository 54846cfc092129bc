/*
 * Supplies Koin with a new ProfileRouter on each call, taking no dependencies from the scope and
 * ignoring the parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.profile.router.ProfileRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileRouterFactory : Function2<Scope, ParametersHolder, ProfileRouter> {
  override operator fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ProfileRouter = ProfileRouter()
}
