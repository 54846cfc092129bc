package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.AddToInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListConsumptionDataDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [AddToInventoryUseCase].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object AddToInventoryUseCaseDefinition : (Scope, ParametersHolder) -> AddToInventoryUseCase {
    /**
     * Definition parameters are ignored, so callers cannot override any of the four dependencies
     * when injecting.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): AddToInventoryUseCase {
        // Each get runs in argument order; if one dependency is not bound, Koin throws and no use
        // case is created.
        return AddToInventoryUseCase(
            inventoryRepository = factory.get<InventoryRepository>(),
            productRepository = factory.get<ProductRepository>(),
            consumptionDataDao = factory.get<ShoppingListConsumptionDataDao>(),
            remoteConfig = factory.get<RemoteConfig>()
        )
    }
}
