/*
 * Creates a SetToNoExpirationDateUseCase for Koin, resolving its three constructor dependencies
 * from the given scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.usecase.SetToNoExpirationDateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetToNoExpirationDateUseCaseDefinition : (Scope, ParametersHolder) -> SetToNoExpirationDateUseCase {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): SetToNoExpirationDateUseCase {
        // Argument types are inferred from the constructor's parameter types, one per position.
        return SetToNoExpirationDateUseCase(scope.get(), scope.get(), scope.get())
    }
}
