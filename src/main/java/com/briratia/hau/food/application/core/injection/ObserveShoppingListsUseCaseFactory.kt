/*
 * Builds the shopping list observation use case for Koin from the shopping list repository and the
 * product image repository, both resolved from the calling scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.usecases.ObserveShoppingListsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveShoppingListsUseCaseFactory : Function2<Scope, ParametersHolder, ObserveShoppingListsUseCase> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): ObserveShoppingListsUseCase {
        // Unlike the household tile factory, this asks for the concrete repository class, not its
        // interface.
        return ObserveShoppingListsUseCase(
            shoppingListRepository = koinScope.get<ShoppingListRepository>(),
            productImageRepository = koinScope.get<ProductImageRepository>()
        )
    }
}
