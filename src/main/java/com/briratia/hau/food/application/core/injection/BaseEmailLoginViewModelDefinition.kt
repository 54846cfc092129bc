/*
 * Builds the view model behind the email login screen, picking one of two implementations from a
 * single Boolean parameter. Every collaborator is resolved from the given Koin scope, and callers
 * receive only the shared BaseEmailLoginViewModel type.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.business.login.BaseEmailLoginViewModel
import com.briratia.hau.food.feature.login.business.login.EmailVerificationService
import com.briratia.hau.food.feature.login.business.login.LastUsedLoginUseCase
import com.briratia.hau.food.feature.login.business.login.LoginManager
import com.briratia.hau.food.feature.login.business.login.LoginWithEmailViewModel
import com.briratia.hau.food.feature.login.business.login.UpgradeToEmailLoginViewModel
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserManager
import com.briratia.hau.food.feature.login.router.LoginWithEmailRouter
import com.briratia.hau.food.feature.login.router.UpgradeToEmailLoginRouter
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A stateless singleton that is itself a function of (Scope, ParametersHolder), the shape Koin
 * uses for definitions, so it can stand in for a definition lambda. Each call constructs a new
 * view model.
 */
internal object BaseEmailLoginViewModelDefinition: (Scope, ParametersHolder) -> BaseEmailLoginViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseEmailLoginViewModel {
        // The flag is read by position at index 0 and has no default, so resolving without a
        // parameter, or with a non-Boolean first value, fails here. For example, passing true
        // yields UpgradeToEmailLoginViewModel and false yields LoginWithEmailViewModel.
        val upgradeUser: Boolean = parameters.elementAt(0, Boolean::class)
        if (upgradeUser) {
            // The upgrade branch takes UpgradeUserManager in place of LoginManager and needs no
            // deeplink mode or preference stores.
            return UpgradeToEmailLoginViewModel(
                scope.get<EmailVerificationService>(),
                scope.get<UpgradeToEmailLoginRouter>(),
                scope.get<UpgradeUserManager>(),
                scope.get<LastUsedLoginUseCase>()
            )
        } else {
            // Arguments are positional, so any reordering must follow the LoginWithEmailViewModel
            // constructor exactly.
            return LoginWithEmailViewModel(
                scope.get<LoginWithEmailRouter>(),
                scope.get<LoginManager>(),
                scope.get<EmailVerificationService>(),
                scope.get<LastUsedLoginUseCase>(),
                scope.get<DeeplinkMode>(),
                scope.get<NotificationPreferences>(),
                scope.get<GetToKnowPreferences>()
            )
        }
    }
}
