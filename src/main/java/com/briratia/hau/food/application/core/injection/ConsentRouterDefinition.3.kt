/*
 * Builds a ConsentRouter for Koin through its no-argument constructor, so the scope and caller
 * parameters go unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.router.ConsentRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentRouterDefinition3 : Function2<Scope, ParametersHolder, ConsentRouter> {
    override fun invoke(_this: Scope, parametersHolder: ParametersHolder): ConsentRouter = ConsentRouter()
}
