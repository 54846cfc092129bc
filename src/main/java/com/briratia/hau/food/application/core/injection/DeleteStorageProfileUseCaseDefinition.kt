/*
 * Builds a DeleteStorageProfileUseCase around the StorageDao resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.usecases.DeleteStorageProfileUseCase
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteStorageProfileUseCaseDefinition : Function2<Scope, ParametersHolder, DeleteStorageProfileUseCase> {
    /**
     * A new use case is constructed each time this runs. Whether callers share it depends on how
     * the definition is registered.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        DeleteStorageProfileUseCase(scope.get<StorageDao>())
}
