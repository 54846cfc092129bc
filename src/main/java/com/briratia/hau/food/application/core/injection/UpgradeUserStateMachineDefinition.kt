/*
 * Builds an UpgradeUserStateMachine through its no-argument constructor, so each call produces an
 * independent instance and nothing is resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserStateMachine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpgradeUserStateMachineDefinition : (Scope, ParametersHolder) -> UpgradeUserStateMachine {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpgradeUserStateMachine {
        return UpgradeUserStateMachine()
    }
}
