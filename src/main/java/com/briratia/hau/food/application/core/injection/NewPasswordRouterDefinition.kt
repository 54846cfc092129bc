/*
 * Koin factory that creates a NewPasswordRouter with no dependencies; the passed parameters are
 * unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.router.NewPasswordRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewPasswordRouterDefinition {
    fun Scope.create(parameters: ParametersHolder): NewPasswordRouter {
        return NewPasswordRouter()
    }
}
