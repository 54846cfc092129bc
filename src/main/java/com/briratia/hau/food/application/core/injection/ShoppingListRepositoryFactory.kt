/*
 * Constructs the shopping list repository for Koin by resolving its thirteen collaborators from
 * the calling scope: the DAO, product, consumption data and web service access, the sync service,
 * preferences, notifications, the households manager, a command from the login feature, the
 * application coroutine scope and three widget update use cases. The sync service and households
 * manager have factories of their own in this package, so if those factories are registered for
 * these types, resolving the repository runs them first. Named arguments are evaluated in the
 * order written, and a missing definition for any one of them aborts the whole construction.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.RenewTicketCommand
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.UpdateHouseholdsManager
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListSyncService
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetCurrentListSwitchedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListChangedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListDeletedUseCase

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ShoppingListRepositoryFactory : Function2<Scope, ParametersHolder, ShoppingListRepository> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): ShoppingListRepository {
        // The coroutine scope uses the same "APPLICATION_COROUTINE_SCOPE" name as the sync service
        // and undo manager factories, so all of them receive the scope registered under that name.
        return ShoppingListRepository(
            dao = koinScope.get<ShoppingListDao>(),
            productRepository = koinScope.get<ProductRepository>(),
            syncService = koinScope.get<ShoppingListSyncService>(),
            consumptionDataRepository = koinScope.get<ConsumptionDataRepository>(),
            preferences = koinScope.get<ShoppingListPreferences>(),
            notificationHandler = koinScope.get<NotificationHandler>(),
            updateHouseholdsManager = koinScope.get<UpdateHouseholdsManager>(),
            webService = koinScope.get<ShoppingListWebService>(),
            renewTicketCommand = koinScope.get<RenewTicketCommand>(),
            scope = koinScope.get<CoroutineScope>(named(name = "APPLICATION_COROUTINE_SCOPE")),
            updateWidgetListChangedUseCase = koinScope.get<UpdateWidgetListChangedUseCase>(),
            updateWidgetCurrentListSwitchedUseCase = koinScope.get<UpdateWidgetCurrentListSwitchedUseCase>(),
            updateWidgetListDeletedUseCase = koinScope.get<UpdateWidgetListDeletedUseCase>()
        )
    }
}
