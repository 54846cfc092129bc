package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.business.ObserveCurrentShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [ObserveCurrentShoppingListUseCase].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object ObserveCurrentShoppingListUseCaseDefinition : (Scope, ParametersHolder) -> ObserveCurrentShoppingListUseCase {
    /**
     * Definition parameters are ignored; the use case gets only the ShoppingListDao resolved from
     * the given scope.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): ObserveCurrentShoppingListUseCase {
        return ObserveCurrentShoppingListUseCase(shoppingListDao = factory.get<ShoppingListDao>())
    }
}
