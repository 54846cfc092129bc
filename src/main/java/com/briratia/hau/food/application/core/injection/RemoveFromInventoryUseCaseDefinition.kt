package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.RemoveFromInventoryUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [RemoveFromInventoryUseCase].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object RemoveFromInventoryUseCaseDefinition : (Scope, ParametersHolder) -> RemoveFromInventoryUseCase {
    /**
     * Definition parameters are ignored; every dependency comes from the given scope.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): RemoveFromInventoryUseCase {
        // Koin throws when no InventoryRepository definition can be reached from this scope.
        return RemoveFromInventoryUseCase(inventoryRepository = factory.get<InventoryRepository>())
    }
}
