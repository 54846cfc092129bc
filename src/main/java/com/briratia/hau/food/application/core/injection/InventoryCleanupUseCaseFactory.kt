/*
 * Builds the inventory cleanup use case for Koin, resolving its inventory repository from the
 * calling scope on each invocation.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.InventoryCleanupUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InventoryCleanupUseCaseFactory : Function2<Scope, ParametersHolder, InventoryCleanupUseCase> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): InventoryCleanupUseCase {
        // Throws if no InventoryRepository definition is visible from this scope.
        return InventoryCleanupUseCase(inventoryRepository = koinScope.get<InventoryRepository>())
    }
}
