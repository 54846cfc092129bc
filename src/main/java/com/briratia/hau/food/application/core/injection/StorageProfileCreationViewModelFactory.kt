/*
 * Builds the StorageProfileCreationViewModel for Koin by resolving seven collaborators from the
 * scope and passing them positionally to its constructor. Every lookup uses a null qualifier and
 * no parameters, so each resolves to the default definition of its type, and the ParametersHolder
 * from the call site is not used.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.camera.usecase.PrepareCameraPromoScreenUseCase
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.feature.shoppinglist.business.ObserveCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.StorageProfileCreationViewModel
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileCreationRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin view model definition for [StorageProfileCreationViewModel]. */
internal object StorageProfileCreationViewModelFactory : Function2<Scope, ParametersHolder,
  StorageProfileCreationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StorageProfileCreationViewModel {
        // Arguments are evaluated left to right, so if any of these types has no definition the
        // lookup throws there and the later ones are never resolved.
        return StorageProfileCreationViewModel(scope.get<ObserveCurrentShoppingListUseCase>(null,
          null), scope.get<ChangeStorageUseCase>(null, null),
          scope.get<PrepareCameraPromoScreenUseCase>(null, null),
          scope.get<CheckMomentUseCase>(null, null), scope.get<StoragePreferences>(null, null),
          scope.get<StorageProfileCreationRouter>(null, null), scope.get<Analytics>(null, null))
    }
}
