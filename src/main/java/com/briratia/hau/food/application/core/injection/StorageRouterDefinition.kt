/*
 * Koin definition that supplies a StorageRouter with no constructor dependencies.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.view.storage.StorageRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageRouterDefinition : (Scope, ParametersHolder) -> StorageRouter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageRouter {
        // A new instance on every invocation.
        return StorageRouter()
    }
}
