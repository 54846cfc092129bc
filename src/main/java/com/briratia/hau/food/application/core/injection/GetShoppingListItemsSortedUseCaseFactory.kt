/*
 * Builds a GetShoppingListItemsSortedUseCase from five collaborators resolved out of a Koin scope.
 * Its Function2<Scope, ParametersHolder, T> shape matches the Scope.(ParametersHolder) -> T lambda
 * that Koin takes as a definition, so the object can be registered directly.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSorter
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.usecase.GetShoppingListItemsSortedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetShoppingListItemsSortedUseCaseFactory : Function2<Scope, ParametersHolder, GetShoppingListItemsSortedUseCase> {
    /**
     * Arguments are passed by position, so their order must follow the constructor's parameter
     * order. Each scope.get throws if no definition for that type is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetShoppingListItemsSortedUseCase(
        scope.get<ShoppingListRepository>(),
        scope.get<ShoppingListSorter>(),
        scope.get<ShoppingListPreferences>(),
        scope.get<ProductRepository>(),
        scope.get<ObserveStoreTagsForCurrentShoppingListUseCase>()
    )
}
