/*
 * Supplies Koin with a ConsentSettingsRouter built without arguments, because it reads neither the
 * scope nor the parameters holder.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.router.ConsentSettingsRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentSettingsRouterDefinition : Function2<Scope, ParametersHolder, ConsentSettingsRouter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConsentSettingsRouter {
        return ConsentSettingsRouter()
    }
}
