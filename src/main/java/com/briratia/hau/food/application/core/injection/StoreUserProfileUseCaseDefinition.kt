/*
 * Builds StoreUserProfileUseCase from five collaborators resolved by type from the Koin scope. It
 * asks for the same five types as the fetch-profile definition.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.gettoknow.usecase.StoreUserProfileUseCase
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebService
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreUserProfileUseCaseDefinition : Function2<Scope, ParametersHolder, StoreUserProfileUseCase> {
  override fun invoke(scope: Scope, it: ParametersHolder): StoreUserProfileUseCase {
    // Each get returns whatever that type's own registration yields, a shared single or a fresh
    // factory instance. Resolution follows the order written and fails at the first type missing
    // from the scope, before construction; the parameters holder goes unused.
    return StoreUserProfileUseCase(notificationManager =
        scope.get<NotificationManager>(), getToKnowPreferences =
        scope.get<GetToKnowPreferences>(), webService =
        scope.get<UserMainWebService>(), shoppingListRepository =
        scope.get<ShoppingListRepository>(), shoppingListPreferences =
        scope.get<ShoppingListPreferences>())
  }
}
