/*
 * Assembles a CameraDetailsViewModel for Koin from fifteen collaborators, each resolved by type
 * from the scope that invokes the factory. The object doubles as the Koin definition lambda: it
 * takes a scope and a parameter holder and returns a fully wired view model. Two of the
 * dependencies come from other definitions in this package. The reposition banner use case is
 * built by CameraRepositionBannerUseCaseFactory, and the router type is shared with the delete and
 * start-crop view model factories. All of them must be registered somewhere the invoking scope can
 * reach.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.network.ObservableNetworkConnection
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.usecase.GetCurrentBannerUseCase
import com.briratia.hau.food.feature.camera.business.CameraDetailsViewModel
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.usecase.CameraBatteryLowBannerUseCase
import com.briratia.hau.food.feature.camera.usecase.CameraRepositionBannerUseCase
import com.briratia.hau.food.feature.camera.usecase.ChangeCameraNameUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.ObserveCameraDetailsUseCase
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsRouter
import com.briratia.hau.food.feature.gettoknow.usecase.UpdateUserProfileUseCase
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for getting an [CameraDetailsViewModel] instance from koin.
 **/
internal object CameraDetailsViewModelFactory : (Scope, ParametersHolder) -> CameraDetailsViewModel {
    /**
     * Arguments are passed by name, so their order here need not follow the constructor's order.
     * The downloadCameraUseCase argument is filled from the
     * DownloadMultipleShoppingListCamerasUseCase definition, so changing that parameter's type
     * means changing this lookup too. The params holder is ignored and every lookup is
     * unqualified, so any of the fifteen types without an unqualified definition makes Koin's get
     * throw, and no view model is built.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CameraDetailsViewModel =
        CameraDetailsViewModel(
            getCurrentShoppingListUseCase = scope.get(clazz = GetCurrentShoppingListUseCase::class, qualifier = null, parameters = null),
            downloadCameraUseCase = scope.get(clazz = DownloadMultipleShoppingListCamerasUseCase::class, qualifier = null, parameters = null),
            observeCameraDetailsUseCase = scope.get(clazz = ObserveCameraDetailsUseCase::class, qualifier = null, parameters = null),
            networkConnection = scope.get(clazz = ObservableNetworkConnection::class, qualifier = null, parameters = null),
            changeCameraNameUseCase = scope.get(clazz = ChangeCameraNameUseCase::class, qualifier = null, parameters = null),
            bannerPreferences = scope.get(clazz = BannerPreferences::class, qualifier = null, parameters = null),
            getCurrentBannerUseCase = scope.get(clazz = GetCurrentBannerUseCase::class, qualifier = null, parameters = null),
            cameraPreferences = scope.get(clazz = CameraPreferences::class, qualifier = null, parameters = null),
            remoteConfig = scope.get(clazz = RemoteConfig::class, qualifier = null, parameters = null),
            router = scope.get(clazz = CameraDetailsRouter::class, qualifier = null, parameters = null),
            cameraBatteryLowBannerUseCase = scope.get(clazz = CameraBatteryLowBannerUseCase::class, qualifier = null, parameters = null),
            notificationManager = scope.get(clazz = NotificationManager::class, qualifier = null, parameters = null),
            updateUserProfileUseCase = scope.get(clazz = UpdateUserProfileUseCase::class, qualifier = null, parameters = null),
            notificationPreferences = scope.get(clazz = NotificationPreferences::class, qualifier = null, parameters = null),
            cameraRepositionBannerUseCase = scope.get(
                clazz = CameraRepositionBannerUseCase::class,
                qualifier = null,
                parameters = null
            )
        )
}
