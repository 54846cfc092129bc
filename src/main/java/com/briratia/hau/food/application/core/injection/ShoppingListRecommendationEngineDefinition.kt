/*
 * Builds a ShoppingListRecommendationEngine from inventory, the shopping list repository
 * interface, products, remote config and consumption data. All of these are resolved from the Koin
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListRecommendationEngine
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingListRecommendationEngineDefinition :
    Function2<Scope, ParametersHolder, ShoppingListRecommendationEngine> {
    /**
     * ConsumptionDataRepository here is the type that ConsumptionDataRepositoryDefinition
     * constructs, so this engine depends on its DAO, web service and remote config chain.
     * Arguments are positional and follow the constructor order.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        ShoppingListRecommendationEngine(
            scope.get<InventoryRepository>(), scope.get<ShoppingListRepositoryInterface>(), scope.get<ProductRepository>(), scope.get<RemoteConfig>(), scope.get<ConsumptionDataRepository>()
        )
}
