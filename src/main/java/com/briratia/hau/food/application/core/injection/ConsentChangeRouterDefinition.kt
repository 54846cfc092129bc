/*
 * Supplies Koin with a new ConsentChangeRouter that needs no dependencies, so whether it is shared
 * depends only on how this definition is registered.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.router.ConsentChangeRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentChangeRouterDefinition : Function2<Scope, ParametersHolder, ConsentChangeRouter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConsentChangeRouter {
        return ConsentChangeRouter()
    }
}
