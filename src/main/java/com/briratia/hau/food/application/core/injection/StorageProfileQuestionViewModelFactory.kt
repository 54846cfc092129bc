/*
 * Builds the StorageProfileQuestionViewModel for Koin from eight scope lookups: the same seven
 * collaborators the creation factory resolves, with the question router in place of the creation
 * router, plus the StorageRepository as the last argument. Incoming parameters are ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.camera.usecase.PrepareCameraPromoScreenUseCase
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.feature.shoppinglist.business.ObserveCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.StorageProfileQuestionViewModel
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileQuestionRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin view model definition for [StorageProfileQuestionViewModel]. */
internal object StorageProfileQuestionViewModelFactory : Function2<Scope, ParametersHolder,
  StorageProfileQuestionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StorageProfileQuestionViewModel {
        // The arguments are positional and follow the constructor's parameter order; because every
        // argument has a distinct type, a swapped pair fails at compile time, while a missing Koin
        // definition only fails when this runs.
        return StorageProfileQuestionViewModel(scope.get<ObserveCurrentShoppingListUseCase>(null,
          null), scope.get<ChangeStorageUseCase>(null, null),
          scope.get<PrepareCameraPromoScreenUseCase>(null, null),
          scope.get<CheckMomentUseCase>(null, null), scope.get<StoragePreferences>(null, null),
          scope.get<StorageProfileQuestionRouter>(null, null), scope.get<Analytics>(null, null),
          scope.get<StorageRepository>(null, null))
    }
}
