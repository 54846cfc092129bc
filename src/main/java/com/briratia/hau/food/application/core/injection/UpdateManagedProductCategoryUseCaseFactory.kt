/*
 * Builds the managed product category use case for Koin from the product repository, the concrete
 * ShoppingListRepository and the change shopping list use case, all resolved from the calling
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.UpdateManagedProductCategoryUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateManagedProductCategoryUseCaseFactory : Function2<Scope, ParametersHolder, UpdateManagedProductCategoryUseCase> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): UpdateManagedProductCategoryUseCase {
        // Requesting ShoppingListRepository can pull in its whole dependency graph, so a missing
        // definition anywhere in that graph surfaces when this use case is resolved.
        return UpdateManagedProductCategoryUseCase(
            productRepository = koinScope.get<ProductRepository>(),
            shoppingListRepository = koinScope.get<ShoppingListRepository>(),
            changeShoppingListUseCase = koinScope.get<ChangeShoppingListUseCase>()
        )
    }
}
