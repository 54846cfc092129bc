/*
 * Koin factory function that creates an AddStorageItemUseCase from two dependencies looked up in
 * the calling scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.usecase.AddStorageItemUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddStorageItemUseCaseDefinition : (Scope, ParametersHolder) -> AddStorageItemUseCase {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): AddStorageItemUseCase {
        // Both requested types are inferred from the constructor's parameters.
        return AddStorageItemUseCase(scope.get(), scope.get())
    }
}
