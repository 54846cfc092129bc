/*
 * Assembles a LoginManager from the fifteen collaborators it needs, all taken from the Koin scope
 * passed in. Each dependency is first resolved into a named local and then handed to the
 * constructor in one call. The coroutine scope is looked up by a string qualifier, and every other
 * dependency is looked up by type alone.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.core.network.NetworkConnection
import com.briratia.hau.food.feature.login.business.UserAuthentication
import com.briratia.hau.food.feature.login.business.login.LoginManager
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.usecase.ClearPreferencesOnLogoutUseCase
import com.briratia.hau.food.feature.login.usecase.LogAppsFlyerLoginUseCase
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.payment.business.ApplyUnappliedPurchasesCommand
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSetup
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListSyncService
import com.briratia.hau.food.feature.widget.usecase.UpdateAllWidgetsUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetUserLoggedOutUseCase
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * A stateless function object shaped like a Koin definition. Because it captures nothing, its
 * output depends only on what the scope can supply at call time.
 */
internal object LoginManagerDefinition: (Scope, ParametersHolder) -> LoginManager {

    override fun invoke(koinScope: Scope, parametersHolder: ParametersHolder): LoginManager {
        // The qualifier string must match the name the CoroutineScope was registered under. A
        // plain type lookup would not select it, and a mismatch makes resolution fail before
        // anything else is fetched.
        val coroutineScope: CoroutineScope = koinScope.get(qualifier = named("APPLICATION_COROUTINE_SCOPE"))
        // Every lookup runs eagerly and in this order. If any type has no definition in the scope,
        // the whole call fails and no LoginManager is created. The parameters holder is never
        // read, so any parameters passed in are ignored.
        val loginStateMachine: LoginStateMachine = koinScope.get()
        val userAuthentication: UserAuthentication = koinScope.get()
        val loginRepository: LoginRepository = koinScope.get()
        val shoppinglistRepositoryInterface: ShoppingListRepositoryInterface = koinScope.get()
        val notificationHandler: NotificationHandler = koinScope.get()
        val shoppingListSetup: ShoppingListSetup = koinScope.get()
        val applicationPreferences: ApplicationPreferences = koinScope.get()
        val shoppingListSyncService: ShoppingListSyncService = koinScope.get()
        val networkConnection: NetworkConnection = koinScope.get()
        val clearPreferencesOnLogoutUseCase: ClearPreferencesOnLogoutUseCase = koinScope.get()
        val applyUnappliedPurchasesCommand: ApplyUnappliedPurchasesCommand = koinScope.get()
        val logAppsFlyerLoginUseCase: LogAppsFlyerLoginUseCase = koinScope.get()
        val updateWidgetUserLoggedOutUseCase: UpdateWidgetUserLoggedOutUseCase = koinScope.get()
        val updateAllWidgetsUseCase: UpdateAllWidgetsUseCase = koinScope.get()

        // The constructor takes its arguments by position, and several share no type, so adding,
        // removing or reordering a dependency means changing the list above and this call together
        // to match the LoginManager constructor.
        return LoginManager(
            coroutineScope,
            loginStateMachine,
            userAuthentication,
            loginRepository,
            shoppinglistRepositoryInterface,
            notificationHandler,
            shoppingListSetup,
            applicationPreferences,
            shoppingListSyncService,
            networkConnection,
            clearPreferencesOnLogoutUseCase,
            applyUnappliedPurchasesCommand,
            logAppsFlyerLoginUseCase,
            updateWidgetUserLoggedOutUseCase,
            updateAllWidgetsUseCase
        )
    }
}
