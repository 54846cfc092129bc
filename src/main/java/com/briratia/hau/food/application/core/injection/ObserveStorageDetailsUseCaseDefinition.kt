/*
 * Assembles ObserveStorageDetailsUseCase from eight dependencies that cover compartments, item
 * availability, cameras, entitlements, the shopping list repository, undo actions, the remaining
 * add-to-list count and product images. Each one is pulled from the calling Koin scope when invoke
 * runs, so each needs its own definition reachable from that scope, and a single missing one makes
 * the whole construction throw.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.usecase.ObserveCamerasOfCurrentShoppingListUseCase
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.productimages.usecase.ObserveProductImagesOfCurrentShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.storage.usecase.GetStorageItemAvailabilityUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveCompartmentsOfActiveList
import com.briratia.hau.food.feature.storage.usecase.ObserveRemainingAddToShoppingListCountUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveStorageDetailsUseCaseDefinition : (Scope, ParametersHolder) -> ObserveStorageDetailsUseCase {
  override fun invoke(factory: Scope, parametersHolder: ParametersHolder): ObserveStorageDetailsUseCase {
    // Two of these arguments, ObserveCompartmentsOfActiveList and
    // GetStorageItemAvailabilityUseCase, have definition objects in this package. Resolving this
    // use case therefore also requires their DAOs and repositories to be resolvable.
    return ObserveStorageDetailsUseCase(
      observeCompartmentsUseCase = factory.get<ObserveCompartmentsOfActiveList>(),
      getStorageItemAvailabilityUseCase = factory.get<GetStorageItemAvailabilityUseCase>(),
      observeCamerasOfCurrentShoppingListUseCase = factory.get<ObserveCamerasOfCurrentShoppingListUseCase>(),
      entitlementsProvider = factory.get<EntitlementsProvider>(),
      shoppingListRepository = factory.get<ShoppingListRepository>(),
      observeUndoActionsUseCase = factory.get<ObserveUndoActionsUseCase>(),
      observeRemainingAddToShoppingListCountUseCase = factory.get<ObserveRemainingAddToShoppingListCountUseCase>(),
      observeProductImagesOfCurrentShoppingListUseCase = factory.get<ObserveProductImagesOfCurrentShoppingListUseCase>()
    )
  }
}
