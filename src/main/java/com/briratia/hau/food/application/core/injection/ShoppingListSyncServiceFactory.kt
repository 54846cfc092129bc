/*
 * Constructs the shopping list sync service for Koin from the named application coroutine scope,
 * the shopping list DAO, the user repository, login and application preferences, a command
 * factory, the inventory cleanup use case and the pending product image actions use case. The
 * inventory cleanup use case is the one built by InventoryCleanupUseCaseFactory when that factory
 * is registered for its type.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import com.briratia.hau.food.feature.productimages.usecase.ApplyPendingProductImageActionsUseCase
import com.briratia.hau.food.feature.shoppinglist.business.sync.ShoppingListCommandFactory
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.InventoryCleanupUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListSyncService
import com.briratia.hau.food.feature.users.repository.UserRepository

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * None of the types resolved here is ShoppingListRepository, which itself requests this service,
 * so these two factories do not call each other directly.
 */
internal object ShoppingListSyncServiceFactory : Function2<Scope, ParametersHolder, ShoppingListSyncService> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): ShoppingListSyncService {
        // Passing the qualifier as a named argument here and positionally in the repository
        // factory makes no difference; both look up the CoroutineScope named
        // "APPLICATION_COROUTINE_SCOPE".
        return ShoppingListSyncService(
            scope = koinScope.get<CoroutineScope>(qualifier = named(name = "APPLICATION_COROUTINE_SCOPE")),
            shoppingListDao = koinScope.get<ShoppingListDao>(),
            userRepository = koinScope.get<UserRepository>(),
            loginPreferences = koinScope.get<LoginPreferences>(),
            applicationPreferences = koinScope.get<ApplicationPreferences>(),
            commandFactory = koinScope.get<ShoppingListCommandFactory>(),
            inventoryCleanupUseCase = koinScope.get<InventoryCleanupUseCase>(),
            applyPendingProductImageActionsUseCase = koinScope.get<ApplyPendingProductImageActionsUseCase>()
        )
    }
}
