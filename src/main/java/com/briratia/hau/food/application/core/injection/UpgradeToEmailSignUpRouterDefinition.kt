/*
 * Supplies an UpgradeToEmailSignUpRouter to Koin, building a new one with no dependencies and
 * ignoring both the scope and any parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.router.UpgradeToEmailSignUpRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpgradeToEmailSignUpRouterDefinition: (Scope, ParametersHolder) -> UpgradeToEmailSignUpRouter {

    override fun invoke(koinScope: Scope, parametersHolder: ParametersHolder): UpgradeToEmailSignUpRouter {
        return UpgradeToEmailSignUpRouter()
    }
}
