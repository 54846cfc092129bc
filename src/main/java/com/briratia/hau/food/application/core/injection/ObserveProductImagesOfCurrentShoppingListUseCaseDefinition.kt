/*
 * Koin factory that creates an ObserveProductImagesOfCurrentShoppingListUseCase from two
 * dependencies resolved out of the given scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.ObserveProductImagesOfCurrentShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveProductImagesOfCurrentShoppingListUseCaseDefinition :
    (Scope, ParametersHolder) -> ObserveProductImagesOfCurrentShoppingListUseCase {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): ObserveProductImagesOfCurrentShoppingListUseCase {
        // Each get() infers its type from the constructor parameter in the same position.
        return ObserveProductImagesOfCurrentShoppingListUseCase(scope.get(), scope.get())
    }
}
