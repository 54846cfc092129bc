/*
 * Koin definition that builds a StorageChangePostProcessor on the StorageRepository resolved from
 * the scope; ChangeStorageUseCaseDefinition in turn pulls this processor type from its scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChangePostProcessor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageChangePostProcessorDefinition : (Scope, ParametersHolder) -> StorageChangePostProcessor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageChangePostProcessor {
        return StorageChangePostProcessor(
            scope.get<StorageRepository>(),
        )
    }
}
