/*
 * Builds the household tile info use case for Koin from two repositories looked up in the calling
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.usecases.ObserveHouseholdTileInfosUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveHouseholdTileInfosUseCaseFactory : Function2<Scope, ParametersHolder, ObserveHouseholdTileInfosUseCase> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): ObserveHouseholdTileInfosUseCase {
        // Koin matches the requested type exactly, so the shopping list repository must be
        // registered under, or bound to, ShoppingListRepositoryInterface.
        return ObserveHouseholdTileInfosUseCase(
            shoppingListRepository = koinScope.get<ShoppingListRepositoryInterface>(),
            productRepository = koinScope.get<ProductRepository>(),
        )
    }
}
