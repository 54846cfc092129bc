/*
 * Supplies Koin with an ObserveRemainingAddToShoppingListCountUseCase built from three
 * dependencies resolved in the calling scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.usecase.ObserveRemainingAddToShoppingListCountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveRemainingAddToShoppingListCountUseCaseDefinition :
    (Scope, ParametersHolder) -> ObserveRemainingAddToShoppingListCountUseCase {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): ObserveRemainingAddToShoppingListCountUseCase {
        // Each scope.get() takes its type from the constructor parameter it fills, so changing the
        // constructor changes what is resolved here.
        return ObserveRemainingAddToShoppingListCountUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
