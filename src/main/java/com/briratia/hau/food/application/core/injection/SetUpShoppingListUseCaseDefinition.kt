package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListRemoteInterface
import com.briratia.hau.food.feature.shoppinglist.usecases.SetUpShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [SetUpShoppingListUseCase].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object SetUpShoppingListUseCaseDefinition : (Scope, ParametersHolder) -> SetUpShoppingListUseCase {
    /**
     * Definition parameters are ignored.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): SetUpShoppingListUseCase {
        // Resolving ChangeShoppingListUseCase here also builds its whole dependency graph, so a
        // missing binding anywhere in that graph makes this definition throw too.
        return SetUpShoppingListUseCase(
            shoppingListRepository = factory.get<ShoppingListRemoteInterface>(),
            shoppingListDao = factory.get<ShoppingListDao>(),
            changeShoppingListUseCase = factory.get<ChangeShoppingListUseCase>()
        )
    }
}
