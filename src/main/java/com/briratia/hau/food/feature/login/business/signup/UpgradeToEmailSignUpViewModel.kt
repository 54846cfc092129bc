/*
 * Runs the email sign-up form for a user upgrade, merging the upgrade manager's state stream with
 * locally pushed actions into one stream of view actions. Submitting the form passes an email
 * sign-up request to the upgrade manager, together with the optional code, ad type and
 * subscription type. Its states then show or hide progress, show an error or ask for email
 * verification; on Upgraded they route to the payment screen or the shopping list. The
 * verification callbacks act only while the manager is verifying that same email. Clearing the
 * view model or cancelling verification interrupts the manager.
 */
package com.briratia.hau.food.feature.login.business.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.login.business.login.EmailVerificationService
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserManager
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserRequest
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.AcceptingInvitation
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.Initial
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.LoggedIn
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.LoginInProgress
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.Upgraded
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.Upgrading
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState.VerifyingEmail
import com.briratia.hau.food.feature.login.router.UpgradeToEmailSignUpRouter
import com.briratia.hau.food.feature.payment.business.analytics.PaymentAnalyticsEvent.UpgradeCompleteWithNewAccount
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.view.PaymentAdType

class UpgradeToEmailSignUpViewModel(
    emailVerificationService: EmailVerificationService,
    internal val router: UpgradeToEmailSignUpRouter,
    private val upgradeUserManager: UpgradeUserManager,
    internal val analytics: Analytics
) : BaseEmailSignUpViewModel(router, emailVerificationService) {

    /**
     * Holds actions pushed by the verification-start callback; it is merged with the manager's
     * state so the view observes one stream.
     */
    private val viewActionSubject = MutableLiveData<ViewAction>()
    override val viewActions: LiveData<ViewAction> =
        MediatorLiveData<ViewAction>().apply {

            addSource(viewActionSubject) {
                value = it
            }
            addSource(upgradeUserManager.state) { upgradeUserState ->
                when {
                    // Initial with no loginError hides progress. This branch must stay first,
                    // because the next one assumes loginError is non-null; swapped, the !! would
                    // throw for a plain Initial.
                    upgradeUserState is Initial && upgradeUserState.loginError == null -> {
                        value = ViewAction.HideProgressBar
                    }
                    upgradeUserState is Initial -> {
                        value = ViewAction.ShowError(upgradeUserState.loginError!!)
                    }
                    // All in-progress states show the progress bar
                    upgradeUserState == LoginInProgress ||
                            upgradeUserState == Upgrading ||
                            upgradeUserState == AcceptingInvitation ||
                            upgradeUserState == LoggedIn
                        -> value = ViewAction.ShowProgressBar
                    // The email carried by VerifyingEmail is the same address the verification
                    // callbacks below compare against.
                    upgradeUserState is VerifyingEmail -> {
                        value = ViewAction.ShowEmailVerification(upgradeUserState.email)
                    }
                    // A state matched by no branch emits nothing, since this when has no else.
                    upgradeUserState is Upgraded -> {
                        upgradeUserState.run {
                            // With an adType set, the upgrade-complete event is logged only if
                            // subscriptionType is also set, and the payment screen is presented
                            // either way. For example, an adType with a null subscriptionType logs
                            // nothing but still calls presentPaymentScreen with null. With no
                            // adType, the shopping list is shown.
                            adType?.let { adType ->
                                subscriptionType?.let {
                                    analytics.logEvent(
                                        UpgradeCompleteWithNewAccount(
                                            adType, it
                                        )
                                    )
                                }
                                router.presentPaymentScreen(adType, subscriptionType)
                            } ?: router.presentShoppingListScreen()
                        }
                    }
                }
            }
        }

    /**
     * Interrupting here stops any upgrade still in progress once the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        upgradeUserManager.interrupt()
    }

    override fun onSignUpWithValidData(
        data: SignUpData,
        code: String?,
        paymentAdType: PaymentAdType?,
        subscriptionType: ProductType.Subscription.SubscriptionType?
    ) {
        // Only the form fields go into the request; code, ad type and subscription type are handed
        // to the manager separately. The result arrives through state, not as a return value.
        val eMailRequest = UpgradeUserRequest.EmailSignUp(
            firstName = data.firstName,
            lastName = data.lastName,
            email = data.email,
            password = data.password
        )

        upgradeUserManager.upgrade(eMailRequest, code, paymentAdType, subscriptionType)
    }

    /**
     * Returns true and shows progress only while the manager is in VerifyingEmail for this exact
     * email. Any other state or address returns false.
     */
    override fun onEmailVerificationStart(email: String): Boolean =
        when (val upgradeUserState = upgradeUserManager.state.value) {
            is VerifyingEmail ->
                if (upgradeUserState.email == email) {
                    viewActionSubject.value = ViewAction.ShowProgressBar
                    true
                } else {
                    false
                }
            else -> false
        }

    /**
     * Uses the same guard as onEmailVerificationStart; a match triggers the upgrade retry.
     */
    override fun onEmailVerificationSuccess(email: String): Boolean =
        when (val upgradeUserState = upgradeUserManager.state.value) {
            is VerifyingEmail ->
                if (upgradeUserState.email == email) {
                    onEmailVerified()
                    true
                } else {
                    false
                }
            else -> false
        }

    override fun onEmailVerified() {
        // Unlike the plain sign-up flow, no progress action is pushed here. Progress appears only
        // if the manager moves into one of the in-progress states.
        upgradeUserManager.retryUpgrade()
    }

    override fun onResendEmailVerification() {
        // Unlike the plain sign-up flow, no retry follows the resend.
        upgradeUserManager.sendEmailVerification()
    }

    override fun onCancelEmailVerification() {
        // Interrupting before going back stops the pending upgrade along with the screen.
        upgradeUserManager.interrupt()
        router.goBack()
    }

    override fun onCancelSignUp() {
        router.goBack()
    }

    override fun onGoToLogin() {
        router.presentLoginScreen()
    }
}
