/*
 * Koin definition that builds a ChangeStorageUseCase from the sync service and the pre- and
 * post-processors resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.business.sync.StorageSyncService
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChangePostProcessor
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChangePreProcessor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeStorageUseCaseDefinition : (Scope, ParametersHolder) -> ChangeStorageUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangeStorageUseCase {
        // Arguments are positional, so the order of the get calls must follow the constructor's
        // parameter order.
        return ChangeStorageUseCase(
            scope.get<StorageSyncService>(),
            scope.get<StorageChangePreProcessor>(),
            scope.get<StorageChangePostProcessor>(),
        )
    }
}
