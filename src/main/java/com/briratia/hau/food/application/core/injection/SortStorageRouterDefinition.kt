/*
 * Koin definition that builds a SortStorageRouter, which takes nothing from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.view.storage.SortStorageRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SortStorageRouterDefinition : (Scope, ParametersHolder) -> SortStorageRouter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SortStorageRouter {
        // Each invocation creates a new router instance.
        return SortStorageRouter()
    }
}
