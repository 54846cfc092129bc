/*
 * Creates a GetCompartmentAvailabilityUseCase for Koin from the storage DAO and a
 * GetCurrentShoppingListUseCase, so that use case must also be resolvable in the same scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.usecase.GetCompartmentAvailabilityUseCase
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCompartmentAvailabilityUseCaseDefinition : (Scope, ParametersHolder) -> GetCompartmentAvailabilityUseCase {
  override fun invoke(factory: Scope, parametersHolder: ParametersHolder): GetCompartmentAvailabilityUseCase {
    // Both dependencies are fetched when invoke runs, not when this object is loaded.
    return GetCompartmentAvailabilityUseCase(
      storageDao = factory.get<StorageDao>(),
      getCurrentShoppingListUseCase = factory.get<GetCurrentShoppingListUseCase>(),
    )
  }
}
