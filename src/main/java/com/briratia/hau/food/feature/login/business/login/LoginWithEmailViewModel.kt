/*
 * Runs the email login screen by passing user events to LoginManager and to the router, and
 * turning login progress into view actions. viewActions merges two streams: actions the view model
 * sets itself, and actions derived from loginManager.loginStatusObservable. A Success status does
 * not produce a view action. Instead it picks the next screen through the router. The email
 * verification callbacks read the current login status and act only when it is asking to verify
 * that same email.
 */
package com.briratia.hau.food.feature.login.business.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.business.LoginRequest
import com.briratia.hau.food.feature.login.business.login.LoginStatus.AskEmailVerification
import com.briratia.hau.food.feature.login.business.login.LoginStatus.Failed
import com.briratia.hau.food.feature.login.business.login.LoginStatus.Initial
import com.briratia.hau.food.feature.login.business.login.LoginStatus.Started
import com.briratia.hau.food.feature.login.business.login.LoginStatus.Success
import com.briratia.hau.food.feature.login.router.LoginWithEmailRouter
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences

class LoginWithEmailViewModel(
    private val router: LoginWithEmailRouter,
    private val loginManager: LoginManager,
    emailVerificationService: EmailVerificationService,
    lastUsedLoginUseCase: LastUsedLoginUseCase,
    private val deeplinkMode: DeeplinkMode,
    private val notificationPreferences: NotificationPreferences,
    private val getToKnowPreferences: GetToKnowPreferences
) : BaseEmailLoginViewModel(router, emailVerificationService, lastUsedLoginUseCase) {

    private val viewActionSubject = MutableLiveData<ViewAction>()
    /**
     * A MediatorLiveData observes its sources only while it has an active observer itself. Both
     * sources write to the same value, so the view sees whichever emitted last.
     */
    override val viewActions: LiveData<ViewAction> = MediatorLiveData<ViewAction>().apply {
        addSource(viewActionSubject) { value = it }
        addSource(loginManager.loginStatusObservable) { loginStatus ->
            when (loginStatus) {
                Initial -> value = ViewAction.HideProgressBar
                Started -> value = ViewAction.ShowProgressBar
                is AskEmailVerification -> value = ViewAction.ShowEmailVerification(
                    loginStatus.email
                )
                is Failed -> value = ViewAction.ShowError(loginStatus.loginError)
                // After a successful login, route to the first screen the user still needs to see
                is Success -> when {
                    // The branches are checked in order, and only the first match runs. For
                    // example, with numberOfLists 3, the disclaimer not yet shown and camera
                    // deeplink mode on, the notifications screen is shown and the camera route is
                    // never reached.
                    loginStatus.numberOfLists == 0 -> router.presentGetToKnow()
                    loginStatus.numberOfLists > 0 && notificationPreferences.isNotificationDisclaimerShown.get() == false -> {
                        // The flag is stored before navigating, so a later successful login with
                        // lists skips this branch.
                        notificationPreferences.isNotificationDisclaimerShown.put(true)
                        router.presentNotificationsGetToKnow(getToKnowPreferences.getUserGetToKnowVariant())
                    }
                    deeplinkMode.isCameraDeeplinkMode() -> router.presentStartInstallCamera()
                    else -> router.presentShoppingList()
                }
                // A Teaser status leaves the current view action unchanged.
                LoginStatus.Teaser -> Unit
            }
        }
    }

    override fun onCancelLogin() {
        router.goBack()
    }

    override fun onUseDifferentAccount() {
        loginManager.interrupt()
    }

    override fun onLoginAgain() {
        loginManager.interrupt()
    }

    override fun onForgotPassword() = router.presentForgotPassword()

    /**
     * The outcome does not come back from this call. It arrives later through
     * loginStatusObservable and is handled in viewActions.
     */
    override fun onLoginWithValidData(email: String, password: String, extra: String?) {
        val request = LoginRequest.EmailLogin(email, password)
        loginManager.login(request)
    }

    override fun onCreateAccount(email: String?) = router.presentSignUp()

    /**
     * This returns whether the event was handled. For example, if the status asks to verify a@x
     * but the event is for b@x, it returns false and does not retry.
     */
    override fun onEmailVerificationSuccess(email: String): Boolean {
        val loginStatus = loginManager.loginStatusObservable.value

        return if (loginStatus is AskEmailVerification && loginStatus.email == email) {
            onEmailVerified()
            true
        } else {
            false
        }
    }

    override fun onEmailVerificationStart(email: String): Boolean {
        val loginStatus = loginManager.loginStatusObservable.value
        return if (loginStatus is AskEmailVerification && loginStatus.email == email) {
            // This value is set on the local subject, and the mediator passes it on to
            // viewActions.
            viewActionSubject.value = ViewAction.ShowProgressBar
            true
        } else {
            false
        }
    }

    override fun onEmailVerified() {
        // The new status produced by the retry reaches the view through the status source in
        // viewActions.
        loginManager.retryAuthentication()
    }

    override fun onCancelEmailVerification() {
        // The login is interrupted before leaving, so it does not continue after the screen
        // closes.
        loginManager.interrupt()
        router.goBack()
    }

    override fun onResendEmailVerification() = loginManager.sendEmailVerification()

    override fun onCleared() {
        super.onCleared()
        // Interrupting here ties the running login to the lifetime of this view model.
        loginManager.interrupt()
    }
}
