/*
 * Builds ObserveStorageSettingsUseCase for Koin from the storage DAO, the
 * GetCurrentShoppingListUseCase and an observer of cameras for a shopping list, all fetched from
 * the calling scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.usecase.ObserveCamerasOfShoppingListUseCase
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveStorageSettingsUseCaseDefinition : (Scope, ParametersHolder) -> ObserveStorageSettingsUseCase {
  override fun invoke(factory: Scope, parametersHolder: ParametersHolder): ObserveStorageSettingsUseCase {
    // GetCurrentShoppingListUseCase must be resolvable here, and it in turn needs a
    // ShoppingListDao from the same scope chain.
    return ObserveStorageSettingsUseCase(
      storageDao = factory.get<StorageDao>(),
      getCurrentShoppingListUseCase = factory.get<GetCurrentShoppingListUseCase>(),
      observeCamerasOfShoppingListUseCase = factory.get<ObserveCamerasOfShoppingListUseCase>(),
    )
  }
}
