/*
 * Koin definition that returns a new LoginUIMediator on each invocation, using neither the scope
 * nor the supplied parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.view.LoginUIMediator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginUIMediatorDefinition : (Scope, ParametersHolder) -> LoginUIMediator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginUIMediator =
        LoginUIMediator()
}
