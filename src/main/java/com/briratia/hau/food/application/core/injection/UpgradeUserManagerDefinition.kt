/*
 * Assembles an UpgradeUserManager from eleven collaborators resolved out of the Koin scope. Among
 * them are two state machines, four login strategy objects, and a coroutine scope fetched by name.
 * Each dependency is resolved eagerly into a local and then passed to the constructor by position.
 * Nothing is read from the parameters holder.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.UserAuthentication
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.feature.login.business.loginstrategy.FacebookLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.GoogleLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.anonymous.AnonymousLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.email.EmailLoginStrategy
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserManager
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserStateMachine
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.payment.business.ApplyUnappliedPurchasesCommand
import com.briratia.hau.food.feature.sharing.business.usecase.JoinSharedShoppingListUseCase
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UpgradeUserManagerDefinition: (Scope, ParametersHolder) -> UpgradeUserManager {

    override fun invoke(koinScope: Scope, parametersHolder: ParametersHolder): UpgradeUserManager {
        // The qualifier must match the name used when the CoroutineScope was registered, the same
        // one LoginManagerDefinition looks up. A mismatch fails resolution immediately.
        val applicationCoroutineScope: CoroutineScope = koinScope.get(qualifier = named("APPLICATION_COROUTINE_SCOPE"))
        // Both the upgrade state machine and the login state machine are fetched, so the manager
        // works with two separate machines resolved from the same scope.
        val upgradeUserStateMachine: UpgradeUserStateMachine = koinScope.get()
        val loginStateMachine: LoginStateMachine = koinScope.get()
        val loginRepository: LoginRepository = koinScope.get()
        // Each strategy is resolved by its own concrete type, so each one needs its own definition
        // in the scope. A missing definition for any of the four aborts construction.
        val emailLoginStrategy: EmailLoginStrategy = koinScope.get()
        val googleLoginStrategy: GoogleLoginStrategy = koinScope.get()
        val facebookLoginStrategy: FacebookLoginStrategy = koinScope.get()
        val anonymousLoginStrategy: AnonymousLoginStrategy = koinScope.get()
        val userAuthentication: UserAuthentication = koinScope.get()
        val joinSharedShoppingListUseCase: JoinSharedShoppingListUseCase = koinScope.get()
        val applyUnappliedPurchasesCommand: ApplyUnappliedPurchasesCommand = koinScope.get()

        // Positional arguments, so their order must match the UpgradeUserManager constructor.
        // Several entries share no type, which means a swap would fail to compile rather than
        // silently misroute.
        return UpgradeUserManager(
            applicationCoroutineScope,
            upgradeUserStateMachine,
            loginStateMachine,
            loginRepository,
            emailLoginStrategy,
            googleLoginStrategy,
            facebookLoginStrategy,
            anonymousLoginStrategy,
            userAuthentication,
            joinSharedShoppingListUseCase,
            applyUnappliedPurchasesCommand
        )
    }
}
