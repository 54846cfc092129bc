/*
 * Koin definition returning a new LoginRouter built without any dependencies; the scope and
 * parameters are not read.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.router.LoginRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginRouterDefinition : (Scope, ParametersHolder) -> LoginRouter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginRouter {
        return LoginRouter()
    }
}
