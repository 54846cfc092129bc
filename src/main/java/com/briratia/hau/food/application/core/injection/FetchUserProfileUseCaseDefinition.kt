/*
 * Builds a FetchUserProfileUseCase by resolving its five collaborators by type from the Koin
 * scope, passing them as named arguments so the order written here does not need to match the
 * constructor.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.gettoknow.usecase.FetchUserProfileUseCase
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebService
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchUserProfileUseCaseDefinition : Function2<Scope, ParametersHolder, FetchUserProfileUseCase> {
  override fun invoke(scope: Scope, it: ParametersHolder): FetchUserProfileUseCase {
    // Arguments are evaluated in the order written, so a type with no definition makes resolution
    // fail before the use case exists. The parameters holder is never read, and each call returns
    // a new use case.
    return FetchUserProfileUseCase(notificationManager =
        scope.get<NotificationManager>(), getToKnowPreferences =
        scope.get<GetToKnowPreferences>(), webService =
        scope.get<UserMainWebService>(), shoppingListRepository =
        scope.get<ShoppingListRepository>(), shoppingListPreferences =
        scope.get<ShoppingListPreferences>())
  }
}
