/*
 * Drives the account upgrade screen. Email login and sign-up only open router screens, while
 * Facebook and Google go through beginUpgrade to upgradeUserManager.upgrade. bindUI merges the
 * local uiState with the manager's state into one LiveData of screen flags, and it navigates when
 * the manager reports Upgraded. Leaving the screen with back, or clearing the view model, calls
 * interrupt on the manager.
 */
package com.briratia.hau.food.feature.login.business.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.AcceptingInvitation
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.Initial
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.LoggedIn
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.LoginInProgress
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.Upgraded
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.Upgrading
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.VerifyingEmail
import com.briratia.hau.food.feature.login.router.UpgradeUserRouter
import com.briratia.hau.food.feature.login.view.login.LoginError
import com.briratia.hau.food.feature.payment.business.analytics.PaymentAnalyticsEvent
import com.briratia.hau.food.feature.payment.business.model.ProductType.Subscription.SubscriptionType
import com.briratia.hau.food.feature.payment.view.PaymentAdType

import kotlinx.coroutines.launch

class UpgradeUserViewModel(
    remoteConfig: RemoteConfig,
    private val router: UpgradeUserRouter,
    val upgradeUserManager: UpgradeUserManager,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Set only by its initial value and onUseDifferentAccount. postValue can set it from any
     * thread, and bindUI forwards each change.
     */
    private val uiState = MutableLiveData<UpgradeUserUIState>(UpgradeUserUIState.initial())

    val feedbackEmail: String = remoteConfig.supportEmail

    /**
     * The email paths do not touch upgradeUserManager; the router screens handle the rest.
     */
    fun emailLogin(shareToken: String?) {
        router.presentLoginWithEmailScreen(shareToken)
    }

    fun emailSignUp(shareToken: String?, adType: PaymentAdType?, subscriptionType: SubscriptionType?) {
        router.presentSignUpWithEmailScreen(shareToken, adType, subscriptionType)
    }

    fun facebookLogin(shareToken: String?, adType: PaymentAdType?, subscriptionType: SubscriptionType?) {
        beginUpgrade(UpgradeUserRequest.Facebook, shareToken, adType, subscriptionType)
    }

    fun googleLogin(shareToken: String?, adType: PaymentAdType?, subscriptionType: SubscriptionType?) {
        beginUpgrade(UpgradeUserRequest.Google, shareToken, adType, subscriptionType)
    }

    /**
     * interrupt runs before goBack so the manager is told to stop before the screen goes away.
     */
    fun onBackPressed() {
        upgradeUserManager.interrupt()
        router.goBack()
    }

    fun onUseDifferentAccount() {
        Log.i("onUseDifferentAccount")
        // This resets only the local source. The manager's state stays unchanged until it next
        // emits.
        uiState.postValue(UpgradeUserUIState.initial())
    }

    fun onLoginAgain(adType: PaymentAdType?, subscriptionType: SubscriptionType?) {
        Log.i("onLoginAgain")
        // The event needs both values, so it is skipped when either one is null.
        if (adType != null && subscriptionType != null) {
            analytics.logEvent(
                PaymentAnalyticsEvent.BeginUpgradeToExistingAccount(
                    adType,
                    subscriptionType
                )
            )
        }
        // The coroutine is tied to viewModelScope, and the login screen opens only after logout
        // has returned.
        viewModelScope.launch {
            upgradeUserManager.logout()
            router.presentLoginScreen()
        }
    }

    /**
     * Each call builds a new MediatorLiveData with both sources attached. Whichever source emits
     * last decides the value that observers see.
     */
    fun bindUI(): LiveData<UpgradeUserUIState> {
        val result = MediatorLiveData<UpgradeUserUIState>()
        result.addSource(uiState) {
            result.value = it
        }
        result.addSource(upgradeUserManager.state) { upgradeState ->
            val upgraded = upgradeState is Upgraded
            // When the state is Upgraded, a null adType goes to the shopping list; otherwise the
            // payment screen opens with that adType and its subscriptionType. Routing happens
            // inside the observer, before the flags are set.
            if (upgradeState is Upgraded) {
                if (upgradeState.adType == null) {
                    router.presentShoppingListScreen()
                } else {
                    router.presentPaymentScreen(
                        upgradeState.adType,
                        upgradeState.subscriptionType
                    )
                }
            }

            if (upgradeState is Initial) {
                // For example, Initial with UserAlreadyExists gives the account-exists message,
                // Initial with null gives the plain starting flags, and any other error gives the
                // generic login error.
                result.value = when (upgradeState.loginError) {
                    LoginError.UserAlreadyExists -> UpgradeUserUIState.onUserAlreadyExists()
                    null -> UpgradeUserUIState.initial()
                    else -> UpgradeUserUIState.onLoginError()
                }
            } else if (upgradeState == LoginInProgress) {
                result.value = UpgradeUserUIState.loginInProgress()
            } else if (upgradeState == Upgrading) {
                result.value = UpgradeUserUIState.upgradingUser()
            } else if (upgradeState == AcceptingInvitation) {
                result.value = UpgradeUserUIState.acceptInvitation()
            } else if (upgradeState == LoggedIn) {
                result.value = UpgradeUserUIState.loggedIn()
            } else if (upgraded) {
                result.value = UpgradeUserUIState.upgraded()
            } else if (upgradeState is VerifyingEmail) {
                // No UI change while the email is being verified
            }
        }
        return result
    }

    /**
     * The manager is interrupted when the view model is cleared, so an upgrade does not carry on
     * after the screen's scope ends.
     */
    override fun onCleared() {
        upgradeUserManager.interrupt()
    }

    private fun beginUpgrade(
        request: UpgradeUserRequest,
        shareToken: String?,
        adType: PaymentAdType?,
        subscriptionType: SubscriptionType?
    ) {
        // The log records only whether a share token is present, not its value.
        Log.i("Begin upgrade using $request. Share token present: ${shareToken != null}")
        upgradeUserManager.upgrade(request, shareToken, adType, subscriptionType)
    }
}
