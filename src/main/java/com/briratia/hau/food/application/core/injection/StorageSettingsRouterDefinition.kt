/*
 * Koin definition that creates a StorageSettingsRouter, taking nothing from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.view.settings.StorageSettingsRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageSettingsRouterDefinition : (Scope, ParametersHolder) -> StorageSettingsRouter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageSettingsRouter {
        // Every invocation returns a new router.
        return StorageSettingsRouter()
    }
}
