/*
 * Creates RefreshStorageUseCase for Koin from the storage sync service and the shopping list sync
 * service, both taken from the scope passed to invoke.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListSyncService
import com.briratia.hau.food.feature.storage.business.sync.StorageSyncService
import com.briratia.hau.food.feature.storage.usecase.delta.RefreshStorageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshStorageUseCaseDefinition : (Scope, ParametersHolder) -> RefreshStorageUseCase {
  override fun invoke(factory: Scope, parametersHolder: ParametersHolder): RefreshStorageUseCase {
    // Both services are resolved on every invoke call, because this object holds no fields to
    // cache them.
    return RefreshStorageUseCase(
      storageSyncService = factory.get<StorageSyncService>(),
      shoppingListSyncService = factory.get<ShoppingListSyncService>(),
    )
  }
}
