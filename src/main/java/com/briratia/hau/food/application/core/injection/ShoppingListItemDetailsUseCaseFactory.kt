/*
 * Builds the item-detail use case for Koin, taking all six constructor dependencies from the scope
 * by type and ignoring caller parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglistitemdetail.business.GetShoppingListItemDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ShoppingListItemDetailsUseCaseFactory: (Scope, ParametersHolder) -> GetShoppingListItemDetailsUseCase =
    { scope, _ ->
        GetShoppingListItemDetailsUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
