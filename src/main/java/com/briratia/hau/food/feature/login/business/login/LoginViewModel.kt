/*
 * Backs the login screen by keeping a LoginViewState in LiveData and passing login button actions
 * to LoginManager and navigation to LoginRouter. The view state starts in the reduced layout when
 * a last-used email exists. Login progress reaches the view through one merged status stream,
 * which combines the manager's statuses with teaser statuses set here. After a successful login,
 * handleLoginSuccess picks the next screen from the list count, the notification disclaimer flag
 * and the deeplink mode. Building it with a logout reason logs out first, and clearing it
 * interrupts the manager and clears the UI mediator.
 */
package com.briratia.hau.food.feature.login.business.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.business.LoginRequest
import com.briratia.hau.food.feature.login.business.analytics.LoginAnalytics
import com.briratia.hau.food.feature.login.router.LoginRouter
import com.briratia.hau.food.feature.login.view.LoginUIMediator
import com.briratia.hau.food.feature.login.view.login.LoginFragmentArgs
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserAction
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.profile.business.EnableFeatureUseCase

class LoginViewModel(
    reason: LogoutReason?,
    val loginRouter: LoginRouter,
    private val analyticsRepository: AnalyticsRepository,
    remoteConfig: RemoteConfig,
    private val analytics: Analytics,
    private val loginManager: LoginManager,
    private val loginUIMediator: LoginUIMediator,
    private val lastUsedLoginUseCase: LastUsedLoginUseCase,
    private val runtimeBehavior: RuntimeBehavior,
    private val deeplinkMode: DeeplinkMode,
    private val enableFeatureUseCase: EnableFeatureUseCase,
    private val notificationPreferences: NotificationPreferences,
    private val getToKnowPreferences: GetToKnowPreferences
) : ViewModel() {

    /**
     * Counts logo taps toward the hidden feature password dialog and goes back to 0 each time the
     * dialog opens.
     */
    private var logoClicks = 0
    /**
     * Only showAllLoginOptions sets this, and nothing clears it, so the reduced layout cannot come
     * back while this ViewModel lives; it is declared before viewStateSubject, whose initializer
     * reads it.
     */
    private var showAllLoginOptions = false
    private val loginStatus = MutableLiveData<LoginStatus>()

    private val viewStateSubject =
        MutableLiveData<LoginViewState>(
            LoginViewState(
                showReducedLoginLayout = shouldShowReducedLoginView(),
                lastUsedLoginType = lastUsedLoginUseCase.getLastUsedLoginType(),
                lastUsedEmail = lastUsedLoginUseCase.getLastUsedEmail(),
                showFeaturePasswordDialog = false,
                userEnabledFeatureName = null
            )
        )
    val viewState: LiveData<LoginViewState> = viewStateSubject

    /**
     * A stored email with the flag still false gives true, while an empty email or a set flag
     * gives false.
     */
    private fun shouldShowReducedLoginView() =
        lastUsedLoginUseCase.getLastUsedEmail().isNotEmpty() && !showAllLoginOptions

    val feedbackEmail: String = remoteConfig.supportEmail

    init {
        // reset login status
        if (reason != null) {
            // A non-null reason ends any current session before the user logs in again.
            loginManager.logout()
        }
    }

    fun facebookLogin() = loginManager.login(LoginRequest.Facebook)

    fun dismissDialog() {
        viewStateSubject.updateNow {
            it.copy(showFeaturePasswordDialog = false, userEnabledFeatureName = null)
        }
    }

    fun enableFeatureWithPassword(password: String) {
        // When the use case returns null the state is left unchanged, so the dialog stays open for
        // another try.
        enableFeatureUseCase.invoke(password)?.let { feature ->
            viewStateSubject.updateNow {
                it.copy(showFeaturePasswordDialog = false, userEnabledFeatureName = feature.name)
            }
        }
    }

    /**
     * Each call builds a new mediator, and whichever source emits last sets its value; it only
     * forwards values while it is observed.
     */
    fun getLoginStatusObservable(): LiveData<LoginStatus> =
        MediatorLiveData<LoginStatus>().apply {
            addSource(this@LoginViewModel.loginStatus) { this.value = it }
            addSource(loginManager.loginStatusObservable) { this.value = it }
        }

    fun googleLogin() = loginManager.login(LoginRequest.Google)

    fun handleLoginSuccess(loginStatus: LoginStatus.Success, args: LoginFragmentArgs) {
        when {
            // The checks run in order and the first match wins; with no lists the user goes to
            // get-to-know, which is told whether the args carry a share token.
            loginStatus.numberOfLists == 0 ->
                loginRouter.presentGetToKnow(!args.shareToken.isNullOrBlank())
            // The flag is stored before navigating, so this screen shows only while the stored
            // preference is still false.
            loginStatus.numberOfLists > 0 && !notificationPreferences.isNotificationDisclaimerShown.get() -> {
                notificationPreferences.isNotificationDisclaimerShown.put(true)
                loginRouter.presentNotificationsGetToKnow(getToKnowPreferences.getUserGetToKnowVariant())
            }
            loginStatus.numberOfLists == 0 && args.shareToken.isNullOrBlank() -> {
                if (deeplinkMode.isCameraDeeplinkMode()) loginRouter.presentCreateHouseholdScreen()
                else loginRouter.presentCreateFirstShoppingListScreen()
            }
            // Users with lists who have already seen the disclaimer land here, and camera deeplink
            // mode takes priority over the plain shopping list screen.
            deeplinkMode.isCameraDeeplinkMode() -> loginRouter.presentStartInstallCamera()
            else -> loginRouter.presentShoppingListScreen()
        }
    }

    fun logoClicked() {
        logoClicks++
        Log.d("Logo image clicked $logoClicks time(s).")
        // Taps one to four only log; the fifth tap opens the dialog and resets the counter, so the
        // tenth tap opens it again.
        if (logoClicks >= 5) {
            Log.i("Feature Password Dialog to be shown.")
            logoClicks = 0
            viewStateSubject.updateNow {
                it.copy(showFeaturePasswordDialog = true, userEnabledFeatureName = null)
            }
        }
    }

    override fun onCleared() {
        // Interrupts the manager and clears the UI mediator once the ViewModel is discarded.
        loginManager.interrupt()
        loginUIMediator.clear()
    }

    fun onEmailLoginClicked() = loginRouter.presentEmailLogin()

    fun onEmailSignUpClicked() = loginRouter.presentEmailSignUp()

    fun showAllLoginOptions() {
        showAllLoginOptions = true
        // Recomputing the flag now always gives false, whatever email is stored.
        viewStateSubject.update {
            it.copy(showReducedLoginLayout = shouldShowReducedLoginView())
        }
    }

    /**
     * Sets the status to Teaser and opens the teaser, then returns the handler that the caller
     * invokes with the user's choice.
     */
    fun anonymousLogin(): (LoginTeaserAction) -> Unit {
        loginStatus.value = LoginStatus.Teaser
        loginRouter.presentLoginTeaser()
        return {
            // Every action closes the teaser before it is handled, and any action other than these
            // three only closes it.
            loginRouter.goBack()
            if (it == LoginTeaserAction.GoToLogin || it == LoginTeaserAction.Cancel) {
                // Going back to Initial lets the login options show again.
                loginStatus.value = LoginStatus.Initial
            } else if (it == LoginTeaserAction.Continue) {
                analytics.logEvent(LoginAnalytics.AnonymousLogin)
                loginManager.login(LoginRequest.Anonymous)
            }
        }
    }

    companion object
}
