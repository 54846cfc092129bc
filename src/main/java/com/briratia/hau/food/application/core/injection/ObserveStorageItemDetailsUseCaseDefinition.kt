/*
 * Supplies Koin with an ObserveStorageItemDetailsUseCase that combines the storage repository, the
 * entitlements provider, a product image details use case and an observer of product store tags,
 * each resolved from the scope given to invoke.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.productimages.usecase.GetProductImageDetailsUseCase
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageItemDetailsUseCase
import com.briratia.hau.food.feature.tags.usecase.ObserveProductStoreTagsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveStorageItemDetailsUseCaseDefinition : (Scope, ParametersHolder) -> ObserveStorageItemDetailsUseCase {
  override fun invoke(factory: Scope, parametersHolder: ParametersHolder): ObserveStorageItemDetailsUseCase {
    // ObserveStorageDetailsUseCaseDefinition also requests EntitlementsProvider, so changing how
    // it is registered affects both use cases.
    return ObserveStorageItemDetailsUseCase(
      storageRepository = factory.get<StorageRepository>(),
      entitlementsProvider = factory.get<EntitlementsProvider>(),
      getProductImageDetailsUseCase = factory.get<GetProductImageDetailsUseCase>(),
      observeProductStoreTagsUseCase = factory.get<ObserveProductStoreTagsUseCase>()
    )
  }
}
