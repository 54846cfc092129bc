/*
 * Supplies Koin with a new AboutRouter on each call, taking nothing from the scope and ignoring
 * the parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.about.router.AboutRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutRouterFactory : Function2<Scope, ParametersHolder, AboutRouter> {
  override operator fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): AboutRouter = AboutRouter()
}
