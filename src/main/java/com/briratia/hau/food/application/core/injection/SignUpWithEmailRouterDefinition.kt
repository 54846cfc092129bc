/*
 * Supplies a SignUpWithEmailRouter to Koin, building a new one with no dependencies and ignoring
 * both the scope and any parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.router.SignUpWithEmailRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpWithEmailRouterDefinition: (Scope, ParametersHolder) -> SignUpWithEmailRouter {

    override fun invoke(koinScope: Scope, parametersHolder: ParametersHolder): SignUpWithEmailRouter {
        return SignUpWithEmailRouter()
    }
}
