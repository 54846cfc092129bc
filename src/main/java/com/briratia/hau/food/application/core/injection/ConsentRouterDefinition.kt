/*
 * Supplies Koin with a new ConsentRouter, taking nothing from either the scope or the parameters
 * holder.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.router.ConsentRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentRouterDefinition : Function2<Scope, ParametersHolder, ConsentRouter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConsentRouter {
        return ConsentRouter()
    }
}
