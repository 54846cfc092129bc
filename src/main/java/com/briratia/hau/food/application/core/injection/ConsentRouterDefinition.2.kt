/*
 * Koin definition that creates a ConsentRouter without resolving anything from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.router.ConsentRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentRouterDefinition2 : Function2<Scope, ParametersHolder, ConsentRouter> {
  override fun invoke(scope: Scope, it: ParametersHolder): ConsentRouter {
    // Every call returns a new router, and the parameters are ignored.
    return ConsentRouter()
  }
}
