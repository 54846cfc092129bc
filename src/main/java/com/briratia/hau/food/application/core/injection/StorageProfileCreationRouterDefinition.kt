/*
 * Koin definition that creates a StorageProfileCreationRouter with no dependencies, taking nothing
 * from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.view.profile.StorageProfileCreationRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageProfileCreationRouterDefinition : (Scope, ParametersHolder) -> StorageProfileCreationRouter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageProfileCreationRouter {
        // Each call returns a new router.
        return StorageProfileCreationRouter()
    }
}
