/*
 * Builds a NotificationSettingsViewModel for Koin from three scope lookups: the notification
 * manager, the profile-update use case and analytics, passed in that order. The parameters are
 * ignored, so the view model is wired only from registered definitions, and a missing one makes
 * the lookup throw.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.gettoknow.usecase.UpdateUserProfileUseCase
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.business.NotificationSettingsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationSettingsViewModelFactory : Function2<Scope, ParametersHolder, NotificationSettingsViewModel> {
  override operator fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): NotificationSettingsViewModel =
    NotificationSettingsViewModel(scope.get<NotificationManager>(), scope.get<UpdateUserProfileUseCase>(), scope.get<Analytics>())
}
