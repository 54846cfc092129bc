/*
 * Koin definition that creates a StorageProfileQuestionRouter with no dependencies, taking nothing
 * from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.view.profile.StorageProfileQuestionRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageProfileQuestionRouterDefinition : (Scope, ParametersHolder) -> StorageProfileQuestionRouter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageProfileQuestionRouter {
        // Each call returns a new router.
        return StorageProfileQuestionRouter()
    }
}
