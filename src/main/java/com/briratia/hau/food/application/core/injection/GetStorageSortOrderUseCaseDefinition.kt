/*
 * Creates a GetStorageSortOrderUseCase for Koin from two dependencies resolved in the supplied
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.usecase.GetStorageSortOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetStorageSortOrderUseCaseDefinition : (Scope, ParametersHolder) -> GetStorageSortOrderUseCase {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): GetStorageSortOrderUseCase {
        // Each get() call resolves the type of the constructor parameter at its position.
        return GetStorageSortOrderUseCase(scope.get(), scope.get())
    }
}
