/*
 * Supplies Koin with a DeleteStorageItemsUseCase built from the storage repository, the shopping
 * list repository and a ChangeStorageUseCase, all taken from the scope passed to invoke.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.usecase.DeleteStorageItemsUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteStorageItemsUseCaseDefinition : (Scope, ParametersHolder) -> DeleteStorageItemsUseCase {
  override fun invoke(factory: Scope, parametersHolder: ParametersHolder): DeleteStorageItemsUseCase {
    // The shopping list repository is requested as ShoppingListRepositoryInterface, so Koin needs
    // a binding under that interface type, not only under a concrete class.
    return DeleteStorageItemsUseCase(
      storageRepository = factory.get<StorageRepository>(),
      shoppingListRepository = factory.get<ShoppingListRepositoryInterface>(),
      changeStorageUseCase = factory.get<ChangeStorageUseCase>()
    )
  }
}
