package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.shoppinglist.usecases.UpdateShoppingListItemsStatisticsUseCase
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [UpdateShoppingListItemsStatisticsUseCase].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object UpdateShoppingListItemsStatisticsUseCaseDefinition : (Scope, ParametersHolder) -> UpdateShoppingListItemsStatisticsUseCase {
    /**
     * Definition parameters are ignored; every dependency comes from the given scope.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): UpdateShoppingListItemsStatisticsUseCase {
        // ShoppingListWebService is resolved like any other binding, so a missing
        // ShoppingListWebApiFactory makes this definition throw as well.
        return UpdateShoppingListItemsStatisticsUseCase(
            webService = factory.get<ShoppingListWebService>(),
            productRepository = factory.get<ProductRepository>(),
            productUsageDao = factory.get<ProductUsageDao>()
        )
    }
}
