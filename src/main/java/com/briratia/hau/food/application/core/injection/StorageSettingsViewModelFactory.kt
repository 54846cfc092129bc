/*
 * Builds the StorageSettingsViewModel for Koin by resolving twelve collaborators from the scope.
 * They cover the current shopping list, compartment availability, storage change, refresh and
 * settings observation, banner preferences, camera download and availability, analytics, the login
 * repository and runtime flags. None of them comes from the ParametersHolder, so this factory
 * cannot create the view model with state supplied by the caller.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadShoppingListCamerasUseCase
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.storage.business.StorageSettingsViewModel
import com.briratia.hau.food.feature.storage.usecase.GetCompartmentAvailabilityUseCase
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageSettingsUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.RefreshStorageUseCase
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingsRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin view model definition for [StorageSettingsViewModel]. */
internal object StorageSettingsViewModelFactory : Function2<Scope, ParametersHolder,
  StorageSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StorageSettingsViewModel {
        // Each get uses a null qualifier and null parameters, which selects the unqualified
        // definition of that type. The lookups run in argument order, so the first type that
        // cannot be resolved throws and stops construction before the remaining ones are fetched.
        return StorageSettingsViewModel(scope.get<GetCurrentShoppingListUseCase>(null, null),
          scope.get<GetCompartmentAvailabilityUseCase>(null, null),
          scope.get<StorageSettingsRouter>(null, null),
          scope.get<ChangeStorageUseCase>(null, null),
          scope.get<ObserveStorageSettingsUseCase>(null, null),
          scope.get<BannerPreferences>(null, null), scope.get<RefreshStorageUseCase>(null, null),
          scope.get<DownloadShoppingListCamerasUseCase>(null, null),
          scope.get<Analytics>(null, null),
          scope.get<LoginRepository>(null, null),
          scope.get<CheckCameraAvailabilityUseCase>(null, null),
          scope.get<RuntimeBehavior>(null, null))
    }
}
