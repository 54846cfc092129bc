/*
 * Creates a GetHasStorageProfileUseCase for Koin, resolving two constructor dependencies from the
 * given scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.usecase.GetHasStorageProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetHasStorageProfileUseCaseDefinition : (Scope, ParametersHolder) -> GetHasStorageProfileUseCase {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): GetHasStorageProfileUseCase {
        // Argument order matters because each scope.get() infers its type from the matching
        // constructor parameter.
        return GetHasStorageProfileUseCase(scope.get(), scope.get())
    }
}
