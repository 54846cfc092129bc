/*
 * Creates a LoginStateMachine for Koin with its no-argument constructor, so each invocation yields
 * a separate instance with no injected collaborators.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginStateMachineDefinition : (Scope, ParametersHolder) -> LoginStateMachine {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginStateMachine {
        return LoginStateMachine()
    }
}
