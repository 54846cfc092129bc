/*
 * Koin definition that builds a GetCurrentShoppingListUseCase around the shopping list DAO taken
 * from the calling scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentShoppingListUseCaseDefinition : (Scope, ParametersHolder) -> GetCurrentShoppingListUseCase {
  override fun invoke(factory: Scope, parametersHolder: ParametersHolder): GetCurrentShoppingListUseCase {
    // The lookup throws a Koin resolution error if no ShoppingListDao is registered.
    return GetCurrentShoppingListUseCase(
      shoppingListDao = factory.get<ShoppingListDao>(),
    )
  }
}
