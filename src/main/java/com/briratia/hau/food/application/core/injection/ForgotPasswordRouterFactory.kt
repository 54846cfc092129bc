/*
 * Supplies Koin with a ForgotPasswordRouter built without dependencies.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.router.ForgotPasswordRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForgotPasswordRouterFactory : (Scope, ParametersHolder) -> ForgotPasswordRouter {

    override fun invoke(scope: Scope, it: ParametersHolder): ForgotPasswordRouter {
        // No scope lookups are made, so this factory needs no other Koin definitions to exist.
        return ForgotPasswordRouter()
    }
}
