/*
 * Supplies a GetToKnowRouter that is built without dependencies.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.gettoknow.router.GetToKnowRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetToKnowRouterDefinition : Function2<Scope, ParametersHolder, GetToKnowRouter> {
  override fun invoke(scope: Scope, it: ParametersHolder): GetToKnowRouter {
    // Scope and parameters are unused, so every invocation returns a fresh router.
    return GetToKnowRouter()
  }
}
