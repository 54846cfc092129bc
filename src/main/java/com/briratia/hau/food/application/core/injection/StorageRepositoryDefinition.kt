/*
 * Koin definition that builds the StorageRepository over the StorageDao resolved from the scope;
 * StorageChangePostProcessorDefinition resolves the repository type in turn.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.repository.StorageRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageRepositoryDefinition : (Scope, ParametersHolder) -> StorageRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageRepository {
        // A StorageDao definition must be reachable from this scope, or the lookup throws.
        return StorageRepository(scope.get<StorageDao>())
    }
}
