/*
 * Assembles a ShoppingListAddItemHandler from seven collaborators resolved from the Koin scope.
 * These are the shopping list repository interface, products, analytics, search, the list-change
 * use case, list preferences and the moment check.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.search.repository.SearchRepository
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemHandler
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingListAddItemHandlerDefinition : Function2<Scope, ParametersHolder, ShoppingListAddItemHandler> {
    /**
     * The handler takes ShoppingListRepositoryInterface rather than a concrete repository class,
     * so an interface binding must exist in the scope. Arguments are positional and must match the
     * constructor order. Any unresolved type makes Koin throw.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        ShoppingListAddItemHandler(
            scope.get<ShoppingListRepositoryInterface>(),
            scope.get<ProductRepository>(),
            scope.get<Analytics>(),
            scope.get<SearchRepository>(),
            scope.get<ChangeShoppingListUseCase>(),
            scope.get<ShoppingListPreferences>(),
            scope.get<CheckMomentUseCase>()
        )
}
