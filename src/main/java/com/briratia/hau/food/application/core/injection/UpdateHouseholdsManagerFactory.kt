/*
 * Constructs the UpdateHouseholdsManager for Koin from the shopping list DAO, the user sync
 * service, the shopping list web service, the storage profile deletion and share token saving use
 * cases, the notification handler and two widget update use cases, all resolved from the calling
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.sharing.business.usecase.SaveShareTokenUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.UpdateHouseholdsManager
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.shoppinglist.usecases.DeleteStorageProfileUseCase
import com.briratia.hau.food.feature.users.repository.synchronization.UserSyncService
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetCurrentListSwitchedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListDeletedUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateHouseholdsManagerFactory : Function2<Scope, ParametersHolder, UpdateHouseholdsManager> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): UpdateHouseholdsManager {
        // It requests the same DAO, web service, notification handler and two widget use cases as
        // ShoppingListRepositoryFactory; whether both receive shared instances depends on how
        // those types are registered, not on this code.
        return UpdateHouseholdsManager(
            shoppingListDao = koinScope.get<ShoppingListDao>(),
            userSyncService = koinScope.get<UserSyncService>(),
            webService = koinScope.get<ShoppingListWebService>(),
            deleteStorageProfileUseCase = koinScope.get<DeleteStorageProfileUseCase>(),
            saveShareTokenUseCase = koinScope.get<SaveShareTokenUseCase>(),
            notificationHandler = koinScope.get<NotificationHandler>(),
            updateWidgetCurrentListSwitchedUseCase = koinScope.get<UpdateWidgetCurrentListSwitchedUseCase>(),
            updateWidgetListDeletedUseCase = koinScope.get<UpdateWidgetListDeletedUseCase>()
        )
    }
}
