/*
 * Builds a ShoppingListUseCaseFactory from the shopping list repository, the list-change use case
 * and analytics.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.usecases.ShoppingListUseCaseFactory
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingListUseCaseFactoryDefinition : Function2<Scope, ParametersHolder, ShoppingListUseCaseFactory> {
    /**
     * It requests the concrete ShoppingListRepository type rather than
     * ShoppingListRepositoryInterface, so a binding for that exact class must be registered.
     * Otherwise Koin throws.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        ShoppingListUseCaseFactory(
            scope.get<ShoppingListRepository>(), scope.get<ChangeShoppingListUseCase>(), scope.get<Analytics>()
        )
}
