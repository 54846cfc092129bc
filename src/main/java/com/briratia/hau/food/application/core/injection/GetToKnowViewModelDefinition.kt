/*
 * Builds the get-to-know view model from six collaborators resolved by type from the Koin scope:
 * its router, analytics, the store-profile use case, the notification manager, the preferences and
 * the remote configuration.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowViewModel
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.gettoknow.router.GetToKnowRouter
import com.briratia.hau.food.feature.gettoknow.usecase.StoreUserProfileUseCase
import com.briratia.hau.food.feature.notification.business.NotificationManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetToKnowViewModelDefinition : Function2<Scope, ParametersHolder, GetToKnowViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): GetToKnowViewModel {
    // The store-profile use case is itself resolved through the scope, so its own dependencies are
    // resolved before this constructor runs. Named arguments keep each value bound to the right
    // parameter even if the constructor's parameter order changes.
    return GetToKnowViewModel(router = scope.get<GetToKnowRouter>(),
        analytics = scope.get<Analytics>(),
        storeUserProfileUseCase = scope.get<StoreUserProfileUseCase>(),
        notificationManager = scope.get<NotificationManager>(),
        getToKnowPreferences = scope.get<GetToKnowPreferences>(),
        remoteConfig = scope.get<RemoteConfig>())
  }
}
