/*
 * Builds UpdateUserProfileUseCase from three scope-resolved collaborators: the user web service,
 * the notification manager and the get-to-know preferences.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.gettoknow.usecase.UpdateUserProfileUseCase
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebService
import com.briratia.hau.food.feature.notification.business.NotificationManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateUserProfileUseCaseDefinition : Function2<Scope, ParametersHolder, UpdateUserProfileUseCase> {
  override fun invoke(scope: Scope, it: ParametersHolder): UpdateUserProfileUseCase {
    // Unlike the store and fetch use cases, this definition requests no shopping-list types, so it
    // resolves even when those are not registered.
    return UpdateUserProfileUseCase(webService =
        scope.get<UserMainWebService>(), notificationManager =
        scope.get<NotificationManager>(), getToKnowPreferences =
        scope.get<GetToKnowPreferences>())
  }
}
