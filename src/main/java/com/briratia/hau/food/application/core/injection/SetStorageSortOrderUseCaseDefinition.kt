/*
 * Builds a SetStorageSortOrderUseCase for Koin from three dependencies looked up in the supplied
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.usecase.SetStorageSortOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetStorageSortOrderUseCaseDefinition : (Scope, ParametersHolder) -> SetStorageSortOrderUseCase {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): SetStorageSortOrderUseCase {
        // Each get() resolves the parameter type at its position.
        return SetStorageSortOrderUseCase(scope.get(), scope.get(), scope.get())
    }
}
