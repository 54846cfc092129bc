/*
 * Builds a ConsumptionDataRepository from the consumption-data DAO, the shopping list web service,
 * the shopping list DAO and remote config, all resolved from the Koin scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListConsumptionDataDao
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsumptionDataRepositoryDefinition :
    Function2<Scope, ParametersHolder, ConsumptionDataRepository> {
    /**
     * Arguments are positional, so their order must follow the constructor. Each get resolves when
     * invoke runs, and a missing definition makes Koin throw before construction. The parameters
     * holder is ignored.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        ConsumptionDataRepository(
            scope.get<ShoppingListConsumptionDataDao>(),
            scope.get<ShoppingListWebService>(),
            scope.get<ShoppingListDao>(),
            scope.get<RemoteConfig>(),
        )
}
