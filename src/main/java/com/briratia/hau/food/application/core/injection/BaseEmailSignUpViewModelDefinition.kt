/*
 * Builds the email sign-up view model from a Koin scope. One Boolean parameter chooses between the
 * upgrade variant and the plain sign-up variant, and both are returned as
 * BaseEmailSignUpViewModel.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.login.business.login.EmailVerificationService
import com.briratia.hau.food.feature.login.business.login.LoginManager
import com.briratia.hau.food.feature.login.business.signup.BaseEmailSignUpViewModel
import com.briratia.hau.food.feature.login.business.signup.SignUpWithEmailViewModel
import com.briratia.hau.food.feature.login.business.signup.UpgradeToEmailSignUpViewModel
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserManager
import com.briratia.hau.food.feature.login.router.SignUpWithEmailRouter
import com.briratia.hau.food.feature.login.router.UpgradeToEmailSignUpRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BaseEmailSignUpViewModelDefinition: (Scope, ParametersHolder) -> BaseEmailSignUpViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseEmailSignUpViewModel {
        // Read by position from index 0 with no fallback, so a missing or non-Boolean first
        // parameter fails resolution. With true the caller gets UpgradeToEmailSignUpViewModel, and
        // with false it gets SignUpWithEmailViewModel.
        val upgradeUser: Boolean = parameters.elementAt(0, Boolean::class)
        if (upgradeUser) {
            // Only this branch takes Analytics, and it relies on UpgradeUserManager instead of
            // LoginManager.
            return UpgradeToEmailSignUpViewModel(
                scope.get<EmailVerificationService>(),
                scope.get<UpgradeToEmailSignUpRouter>(),
                scope.get<UpgradeUserManager>(),
                scope.get<Analytics>()
            )
        } else {
            // EmailVerificationService comes first here but second in the login counterpart, so
            // each constructor's own order has to be kept.
            return SignUpWithEmailViewModel(
                scope.get<EmailVerificationService>(),
                scope.get<SignUpWithEmailRouter>(),
                scope.get<LoginManager>(),
                scope.get<DeeplinkMode>()
            )
        }
    }
}
