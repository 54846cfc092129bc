/*
 * Builds a StorageRecommendationEngine from the product repository and the consumption data
 * repository.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.storage.business.StorageRecommendationEngine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageRecommendationEngineDefinition :
    Function2<Scope, ParametersHolder, StorageRecommendationEngine> {
    /**
     * It shares the ConsumptionDataRepository type with the shopping list recommendation engine.
     * Arguments are positional, with products first and consumption data second.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        StorageRecommendationEngine(
            scope.get<ProductRepository>(), scope.get<ConsumptionDataRepository>()
        )
}
