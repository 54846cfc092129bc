/*
 * Gives Koin a ConsentChangeRouter that needs no dependencies.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.router.ConsentChangeRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentChangeRouterDefinition2 : Function2<Scope, ParametersHolder, ConsentChangeRouter> {
  override fun invoke(scope: Scope, it: ParametersHolder): ConsentChangeRouter {
    // Neither the scope nor the parameters are read, so every invocation returns a new router.
    return ConsentChangeRouter()
  }
}
