/*
 * Supplies Koin with a ChangeRemainingAddToShoppingListCountUseCase whose single dependency is
 * resolved from the scope passed to invoke.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.usecase.ChangeRemainingAddToShoppingListCountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeRemainingAddToShoppingListCountUseCaseDefinition :
    (Scope, ParametersHolder) -> ChangeRemainingAddToShoppingListCountUseCase {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): ChangeRemainingAddToShoppingListCountUseCase {
        // The requested type is inferred from the constructor's only parameter.
        return ChangeRemainingAddToShoppingListCountUseCase(scope.get())
    }
}
