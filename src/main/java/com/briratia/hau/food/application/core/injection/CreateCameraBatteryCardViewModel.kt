/*
 * Koin definition function that assembles CameraBatteryCardViewModel from camera and notification
 * preferences, the notification manager and the user-profile update use case. All four are looked
 * up in the calling scope on each invocation, so a missing definition shows up only when the view
 * model is requested.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.gettoknow.usecase.UpdateUserProfileUseCase
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.shoppinglist.business.CameraBatteryCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateCameraBatteryCardViewModel : Function2<Scope, ParametersHolder, CameraBatteryCardViewModel> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CameraBatteryCardViewModel {

    // Named arguments keep the mapping explicit, so reordering the constructor parameters cannot
    // swap the two preference objects.
    return CameraBatteryCardViewModel(
      cameraPreferences = scope.get<CameraPreferences>(),
      notificationPreferences = scope.get<NotificationPreferences>(),
      notificationManager = scope.get<NotificationManager>(),
      updateUserProfileUseCase = scope.get<UpdateUserProfileUseCase>(),
    )
  }
}
