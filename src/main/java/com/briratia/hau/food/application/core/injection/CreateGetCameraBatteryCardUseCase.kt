/*
 * Koin definition function that builds GetCameraBatteryCardUseCase from four dependencies resolved
 * in the calling scope: the multi-camera download use case, the shopping list repository, camera
 * preferences and the notification manager.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.usecases.GetCameraBatteryCardUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateGetCameraBatteryCardUseCase : Function2<Scope, ParametersHolder, GetCameraBatteryCardUseCase> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetCameraBatteryCardUseCase {

    // The repository is requested by its interface type, so whichever implementation the scope
    // binds to ShoppingListRepositoryInterface is used. Named arguments keep each dependency tied
    // to its parameter even if the constructor order changes.
    return GetCameraBatteryCardUseCase(
      downloadCamerasUseCase = scope.get<DownloadMultipleShoppingListCamerasUseCase>(),
      shoppingListRepository = scope.get<ShoppingListRepositoryInterface>(),
      cameraPreferences = scope.get<CameraPreferences>(),
      notificationManager = scope.get<NotificationManager>()
    )
  }
}
