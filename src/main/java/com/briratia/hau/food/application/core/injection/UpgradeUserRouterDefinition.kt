/*
 * Koin definition that returns a new UpgradeUserRouter with no constructor arguments, ignoring
 * both the scope and any parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.router.UpgradeUserRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpgradeUserRouterDefinition : (Scope, ParametersHolder) -> UpgradeUserRouter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpgradeUserRouter {
        return UpgradeUserRouter()
    }
}
