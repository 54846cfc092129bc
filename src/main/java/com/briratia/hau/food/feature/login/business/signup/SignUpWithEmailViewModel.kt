/*
 * Runs the email sign-up screen by merging the login manager's status stream with locally pushed
 * actions into one stream of view actions, and routes onward once login succeeds. Submitting the
 * form sends an email sign-up request to the login manager. If the manager then asks for email
 * verification, the verification callbacks act only while its current status still asks for that
 * same email; they show progress and retry authentication. Cancelling verification or clearing the
 * view model interrupts the manager, so no pending login keeps running.
 */
package com.briratia.hau.food.feature.login.business.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.feature.login.business.LoginRequest
import com.briratia.hau.food.feature.login.business.login.EmailVerificationService
import com.briratia.hau.food.feature.login.business.login.LoginManager
import com.briratia.hau.food.feature.login.business.login.LoginStatus
import com.briratia.hau.food.feature.login.router.SignUpWithEmailRouter
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.view.PaymentAdType

class SignUpWithEmailViewModel(
    emailVerificationService: EmailVerificationService,
    private val router: SignUpWithEmailRouter,
    private val loginManager: LoginManager,
    internal val deeplinkMode: DeeplinkMode
) : BaseEmailSignUpViewModel(router, emailVerificationService) {

    /**
     * Holds actions pushed by the callbacks below; it is merged with the login status into
     * viewActions so the view observes a single source.
     */
    private val viewActionSubject = MutableLiveData<ViewAction>()
    override val viewActions: LiveData<ViewAction> =
        MediatorLiveData<ViewAction>().apply {

            addSource(viewActionSubject) {
                value = it
            }
            // Each login status maps to one view action, except Success, which navigates, and
            // Teaser, which emits nothing. MediatorLiveData observes its sources only while
            // viewActions has an active observer.
            addSource(loginManager.loginStatusObservable) { loginStatus ->
                when (loginStatus) {
                    is LoginStatus.Initial ->
                        value = ViewAction.HideProgressBar

                    is LoginStatus.Started ->
                        value = ViewAction.ShowProgressBar

                    is LoginStatus.Success ->
                        when (loginStatus.numberOfLists) {
                            // With numberOfLists 0 the get-to-know flow is presented. For any
                            // other count, such as 3, the camera install start is presented in
                            // camera deeplink mode, and the shopping list otherwise.
                            0 -> presentGetToKnowFlow()
                            else ->
                                if (deeplinkMode.isCameraDeeplinkMode()) {
                                    presentStartInstallCamera()
                                } else {
                                    presentShoppingListScreen()
                                }
                        }

                    is LoginStatus.AskEmailVerification ->
                        value = ViewAction.ShowEmailVerification(loginStatus.email)

                    is LoginStatus.Failed ->
                        value = ViewAction.ShowError(loginStatus.loginError)

                    is LoginStatus.Teaser -> Unit
                }
            }
        }

    /**
     * Interrupting here stops any login still running once the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        loginManager.interrupt()
    }

    override fun onSignUpWithValidData(
        data: SignUpData,
        code: String?,
        paymentAdType: PaymentAdType?,
        subscriptionType: ProductType.Subscription.SubscriptionType?
    ) {
        // The code, paymentAdType and subscriptionType are ignored here; only the form fields
        // build the request. The outcome arrives through loginStatusObservable rather than as a
        // return value.
        val loginRequest = LoginRequest.EmailSignUp(data.email, data.firstName, data.lastName, data.password)
        loginManager.login(loginRequest)
    }

    /**
     * Returns true only when the manager currently asks to verify this exact email. A different
     * email or any other status returns false and pushes nothing.
     */
    override fun onEmailVerificationStart(email: String): Boolean =
        when (val loginStatus = loginManager.loginStatusObservable.value) {
            is LoginStatus.AskEmailVerification -> {
                if (loginStatus.email == email) {
                    viewActionSubject.value = ViewAction.ShowProgressBar
                    true
                } else {
                    false
                }
            }
            else -> false
        }

    /**
     * Uses the same guard as onEmailVerificationStart; on a match, verification is treated as done
     * and authentication is retried.
     */
    override fun onEmailVerificationSuccess(email: String): Boolean =
        when (val loginStatus = loginManager.loginStatusObservable.value) {
            is LoginStatus.AskEmailVerification -> {
                if (loginStatus.email == email) {
                    onEmailVerified()
                    true
                } else {
                    false
                }
            }
            else -> false
        }

    override fun onEmailVerified() {
        viewActionSubject.value = ViewAction.ShowProgressBar
        // The retry's result reaches the view through the status source above, which then replaces
        // the progress bar.
        loginManager.retryAuthentication()
    }

    override fun onResendEmailVerification() {
        viewActionSubject.value = ViewAction.ShowProgressBar
        // A fresh verification email is sent and authentication is retried straight away, in that
        // order.
        loginManager.sendEmailVerification()
        loginManager.retryAuthentication()
    }

    override fun onCancelEmailVerification() {
        // Interrupting before going back stops the pending login along with the screen.
        loginManager.interrupt()
        router.goBack()
    }

    override fun onCancelSignUp() {
        router.goBack()
    }

    override fun onGoToLogin() {
        router.presentLoginScreen()
    }

    internal fun presentGetToKnowFlow() = router.presentGetToKnow()

    internal fun presentShoppingListScreen() = router.presentShoppingListScreen()

    internal fun presentStartInstallCamera() = router.presentStartInstallCamera()
}
