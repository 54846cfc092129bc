/*
 * Drives the email-login upgrade screen. It sends checked credentials to UpgradeUserManager and
 * turns the manager's state stream into view actions for the UI. viewActions merges two sources:
 * actions pushed into viewActionSubject, and manager states mapped to progress, error or
 * verification actions. Email-verification callbacks act only while the manager is VerifyingEmail
 * for the same address. Cancelling verification, creating an account and using a different account
 * each interrupt the manager before routing, or instead of routing.
 */
package com.briratia.hau.food.feature.login.business.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserManager
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserRequest
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState
import com.briratia.hau.food.feature.login.router.UpgradeToEmailLoginRouter

import kotlinx.coroutines.launch

internal class UpgradeToEmailLoginViewModel(
        emailVerificationService: EmailVerificationService,
        private val router: UpgradeToEmailLoginRouter,
        private val upgradeUserManager: UpgradeUserManager,
        lastUsedLoginUseCase: LastUsedLoginUseCase,
) : BaseEmailLoginViewModel(router, emailVerificationService, lastUsedLoginUseCase) {

    private val viewActionSubject = MutableLiveData<ViewAction>()
    override val viewActions: LiveData<ViewAction> =
        MediatorLiveData<ViewAction>().apply {
            // Local actions pass through as they are, so onEmailVerificationStart can show
            // progress without any change in manager state.
            addSource(viewActionSubject) { value = it }
            // Initial with a loginError shows that error, and without one it hides progress.
            // In-flight states and LoggedIn show progress. Upgraded navigates without emitting a
            // value, and any other state leaves the current value as it was.
            addSource(upgradeUserManager.state) { state ->
                when (state) {
                    is UpgradeUserState.Initial ->
                        value =
                            state.loginError?.let {
                                ViewAction.ShowError(it)
                            } ?: ViewAction.HideProgressBar
                    UpgradeUserState.LoginInProgress,
                    UpgradeUserState.Upgrading,
                    UpgradeUserState.AcceptingInvitation,
                    UpgradeUserState.LoggedIn ->
                        value = ViewAction.ShowProgressBar
                    is UpgradeUserState.VerifyingEmail ->
                        value = ViewAction.ShowEmailVerification(state.email)
                    is UpgradeUserState.Upgraded ->
                        router.presentShoppingListScreen()
                    else -> Unit
                }
            }
        }

    override fun onLoginWithValidData(
        email: String,
        password: String,
        capturedAdvertisingId: String?
    ) {
        // Only the credentials and the captured advertising id are passed; the last two arguments
        // stay null on this path.
        upgradeUserManager.upgrade(
            UpgradeUserRequest.EmailLogin(email, password),
            capturedAdvertisingId,
            null,
            null
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Interrupts the manager once this ViewModel is cleared, so the upgrade flow does not keep
        // going for a screen that is gone.
        upgradeUserManager.interrupt()
    }

    override fun onEmailVerificationSuccess(email: String): Boolean {
        val state = upgradeUserManager.state.value
        return if (state is UpgradeUserState.VerifyingEmail && state.email == email) {
            onEmailVerified()
            true
        } else false
    }

    /**
     * Uses the same guard as onEmailVerificationSuccess, but only shows progress through the local
     * subject and leaves the manager untouched.
     */
    override fun onEmailVerificationStart(email: String): Boolean {
        val state = upgradeUserManager.state.value
        return if (state is UpgradeUserState.VerifyingEmail && state.email == email) {
            viewActionSubject.value = ViewAction.ShowProgressBar
            true
        } else false
    }

    override fun onCancelEmailVerification() {
        upgradeUserManager.interrupt()
        router.goBack()
    }

    override fun onResendEmailVerification() {
        upgradeUserManager.sendEmailVerification()
    }

    override fun onEmailVerified() {
        upgradeUserManager.retryUpgrade()
    }

    override fun onCancelLogin() = router.goBack()

    override fun onCreateAccount(email: String?) {
        upgradeUserManager.interrupt()
        router.presentEmailSignUpScreen(email)
    }

    override fun onForgotPassword() {
        router.presentForgotPasswordScreen()
    }

    override fun onUseDifferentAccount() {
        upgradeUserManager.interrupt()
    }

    override fun onLoginAgain() {
        // logout is called inside the coroutine, so the login screen is presented only after
        // logout returns.
        viewModelScope.launch {
            upgradeUserManager.logout()
            router.presentLoginScreen()
        }
    }
}
