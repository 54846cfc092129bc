/*
 * Koin definition for StorageItemDetailRouter, which takes no dependencies;
 * StorageItemDetailViewModelDefinition resolves this router type from its scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.view.detail.StorageItemDetailRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageItemDetailRouterDefinition : (Scope, ParametersHolder) -> StorageItemDetailRouter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageItemDetailRouter {
        // A new router per invocation.
        return StorageItemDetailRouter()
    }
}
