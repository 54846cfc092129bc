/*
 * Runs sign-in and sign-out by pairing public calls with a LoginStateMachine. Calls such as login,
 * logout, interrupt and retryAuthentication fire events. The machine then calls back
 * onStateTransition, which starts the work for the new state. Each job (provider sign-in, backend
 * authentication, shopping list setup, logout cleanup) ends by firing the next event, so control
 * moves back and forth between this class and the machine. Observers follow progress and errors
 * through loginStatus. The per-login counters are reset in performLogin, and shoppingListCount is
 * also reset in onLoggedOut.
 */
package com.briratia.hau.food.feature.login.business.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.auth.FirebaseAuthException
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.extensions.getName
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.NetworkConnection
import com.briratia.hau.food.feature.login.business.LoginRequest
import com.briratia.hau.food.feature.login.business.UserAuthentication
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginEvent
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginState
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.feature.login.business.login.statemachine.OnLoginStateTransitionHandler
import com.briratia.hau.food.feature.login.business.loginstrategy.LoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.RefreshStrategy
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.repository.remote.EmailNotVerifiedException
import com.briratia.hau.food.feature.login.usecase.ClearPreferencesOnLogoutUseCase
import com.briratia.hau.food.feature.login.usecase.LogAppsFlyerLoginUseCase
import com.briratia.hau.food.feature.login.view.login.LoginError
import com.briratia.hau.food.feature.notification.HouseholdNotificationType
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.payment.business.ApplyUnappliedPurchasesCommand
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSetup
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListSyncService
import com.briratia.hau.food.feature.widget.usecase.UpdateAllWidgetsUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetUserLoggedOutUseCase

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers itself as the state machine's transition consumer at construction. From then on, every
 * transition event raised here, or elsewhere on the same machine, comes back through
 * onStateTransition.
 */
class LoginManager(
    private val coroutineScope: CoroutineScope,
    internal val loginStateMachine: LoginStateMachine,
    internal val userAuthentication: UserAuthentication,
    internal val loginRepository: LoginRepository,
    internal val shoppingListRepository: ShoppingListRepositoryInterface,
    internal val notificationHandler: NotificationHandler,
    internal val shoppingListSetup: ShoppingListSetup,
    internal val applicationPreferences: ApplicationPreferences,
    internal val shoppingListSyncService: ShoppingListSyncService,
    internal val networkConnection: NetworkConnection,
    internal val clearPreferencesOnLogoutUseCase: ClearPreferencesOnLogoutUseCase,
    private val applyUnappliedPurchasesCommand: ApplyUnappliedPurchasesCommand,
    private val logAppsFlyerLoginUseCase: LogAppsFlyerLoginUseCase,
    internal val updateWidgetUserLoggedOutUseCase: UpdateWidgetUserLoggedOutUseCase,
    private val updateAllWidgetsUseCase: UpdateAllWidgetsUseCase
) : OnLoginStateTransitionHandler {

    /**
     * Written with setValue on most paths, which needs the main thread, so state transitions that
     * reach those paths are expected to run there.
     */
    private val loginStatus = MutableLiveData<LoginStatus>()
    /**
     * Counts backend authentication calls since the last performLogin. For an EmailSignUp request,
     * only the first failed attempt is treated as an unverified email.
     */
    private var authenticationAttempt = 0
    /**
     * Keeps onEmailNotVerified from sending the verification mail more than once per login.
     * performLogin sets it back to false.
     */
    private var isEmailVerificationSent = false
    /**
     * Set from the setup result, reported in LoginStatus.Success, and set back to 0 on logout.
     */
    private var shoppingListCount = 0

    init {
        loginStateMachine.addConsumer(this)
    }

    /**
     * Shorthand helpers so coroutine and callback code can fire these events without building them
     * inline.
     */
    private fun transitionWithOnLoginFail(e: LoginError) =
        loginStateMachine.transition(LoginEvent.OnLoginFail(e))

    private fun transitionWithOnRetryAuthentication(token: String) =
        loginStateMachine.transition(LoginEvent.OnRetryAuthentication(token))

    val loginStatusObservable: LiveData<LoginStatus> = loginStatus

    /**
     * Only one of the two helpers acts, depending on the current state. Login is checked first
     * because interrupting a login itself moves the machine on.
     */
    fun interrupt() {
        Log.i("Interrupt login and logout")
        interruptLogin()
        interruptLogout()
    }

    fun login(loginRequest: LoginRequest) {
        Log.i("Login, loginRequest: $loginRequest")
        loginStateMachine.transition(LoginEvent.OnDoLogin(loginRequest))
    }

    fun logout() {
        Log.i("Logout")
        loginStateMachine.transition(LoginEvent.OnDoLogout)
    }

    /**
     * Failure events set the Failed status before the target state's work starts. So a failure
     * that lands in a state with its own status, such as LoggedOut setting Initial, is overwritten
     * right away.
     */
    override fun onStateTransition(
        fromState: LoginState,
        toState: LoginState,
        loginEvent: LoginEvent
    ) {
        Log.i("onStateTransition, fromState: $fromState, toState: $toState, loginEvent: ${loginEvent.getName()}")

        if (loginEvent is LoginEvent.OnLoginFail) {
            loginStatus.value = LoginStatus.Failed(loginEvent.loginError)
        } else if (loginEvent is LoginEvent.OnSetupFail) {
            loginStatus.value = LoginStatus.Failed(LoginError.Unspecified)
        }

        when (toState) {
            is LoginState.LoggingIn -> {
                // Clears the logging-out flag that a previous LoggingOut state may have left set,
                // before a fresh sign-in starts.
                loginRepository.setLoggingOut(false)
                performLogin(toState.loginRequest)
            }
            is LoginState.Authenticating -> {
                authenticate(toState.token, toState.loginRequest)
            }
            is LoginState.Setup -> {
                setup()
            }
            is LoginState.LoggedOut -> {
                onLoggedOut()
            }
            is LoginState.LoggedIn -> {
                // Entering LoggedIn ends any pending user deletion, logs the login with the list
                // count from setup, and applies stored purchases in the background without
                // waiting.
                applicationPreferences.isOngoingUserDeletion.put(false)
                logAppsFlyerLoginUseCase.invoke(shoppingListCount)
                loginStatus.value = LoginStatus.Success(shoppingListCount)

                coroutineScope.launch {
                    applyUnappliedPurchasesCommand.invoke()
                }
            }
            is LoginState.LoggingOut -> {
                // Marks the repository as logging out and not set up. Only a user who got as far
                // as Setup or LoggedIn gets the full data cleanup; an earlier state just signs out
                // of the provider.
                loginRepository.setLoggingOut(true)
                loginRepository.setSetupCompleted(false)
                if ((fromState == LoginState.LoggedIn) || (fromState == LoginState.Setup)) {
                    performLogout()
                } else {
                    cancelLogin()
                }
            }
            else -> {
            }
        }
    }

    /**
     * On a successful refresh, the second element of the result pair is passed on as the token for
     * another authentication attempt; any other result fails the login as Unspecified.
     */
    fun retryAuthentication() {
        coroutineScope.launch {
            val result = userAuthentication.refresh()
            if (result is RefreshStrategy.RefreshResult.Success) {
                transitionWithOnRetryAuthentication(result.result.second)
            } else {
                transitionWithOnLoginFail(LoginError.Unspecified)
            }
        }
    }

    fun sendEmailVerification() {
        coroutineScope.launch {
            userAuthentication.sendEmailVerification()
        }
    }

    /**
     * Runs on Main, so the counter and loginStatus updates happen on the UI thread. Success moves
     * the machine to the next state; an error picks one of three branches.
     */
    private fun authenticate(token: String, loginRequest: LoginRequest) {
        coroutineScope.launch(Dispatchers.Main) {
            authenticationAttempt++
            val result = loginRepository.authenticate(token, loginRequest)
            Log.i("Authenticate, Result $result")
            when (result) {
                is Result.Success -> loginStateMachine.transition(LoginEvent.OnAuthenticationSuccess)
                is Result.Error -> {
                    Log.e("Exception: ${result.exception}")
                    // For an email login, EmailNotVerifiedException asks for verification instead
                    // of failing. For a sign-up, the first authentication error of any kind is
                    // treated the same way. From the second attempt on, errors fall through to the
                    // generic failure.
                    if (loginRequest is LoginRequest.Email &&
                        (result.exception is EmailNotVerifiedException)
                    ) {
                        onEmailNotVerified(loginRequest.email)
                    } else if (loginRequest is LoginRequest.EmailSignUp &&
                        authenticationAttempt == 1) {
                        onEmailNotVerified(loginRequest.email)
                    } else {
                        // Repository data is cleared before OnLoginFail, so a failed login leaves
                        // no partial authentication state behind.
                        val e = LoginError.fromException(result.exception)
                        loginRepository.clearData()
                        loginStateMachine.transition(LoginEvent.OnLoginFail(e))
                    }
                }
            }
        }
    }

    /**
     * Used when logout arrives before setup started: it signs out of the provider and clears its
     * data, with no sync or notification cleanup.
     */
    private fun cancelLogin() {
        Log.i("Login cancelled")

        userAuthentication.logout {
            userAuthentication.clearData()
            loginStateMachine.transition(LoginEvent.OnLogoutComplete)
        }
    }

    /**
     * The interrupt event comes first, then the full logout and the LoggedOut reset run directly
     * here instead of through onStateTransition.
     */
    private fun interruptLogin() {
        when (loginStateMachine.state) {
            is LoginState.LoggingIn,
            is LoginState.Authenticating,
            LoginState.Setup -> {
                loginStateMachine.transition(LoginEvent.OnLoginInterrupted)
                performLogout()
                onLoggedOut()
            }
            else -> {
            }
        }
    }

    private fun interruptLogout() {
        when (loginStateMachine.state) {
            // Only LoggingOut is affected; in any other state this does nothing.
            LoginState.LoggingOut -> loginStateMachine.transition(LoginEvent.OnLogoutInterrupted)
            else -> {

            }
        }
    }

    /**
     * Can run several times in one login, and each call asks the UI again for verification of the
     * same email.
     */
    private fun onEmailNotVerified(email: String) {
        // sends the verification email only once
        if (!isEmailVerificationSent) {
            sendEmailVerification()
            isEmailVerificationSent = true
        }
        // postValue is used here, unlike elsewhere, so the update is queued onto the main thread
        // whichever thread runs this.
        loginStatus.postValue(LoginStatus.AskEmailVerification(email))
    }

    /**
     * Resets the count, the status and the repository data, so the next login starts from scratch.
     */
    private fun onLoggedOut() {
        shoppingListCount = 0
        loginStatus.value = LoginStatus.Initial
        loginRepository.clearData()
    }

    /**
     * Resets the per-login flags before asking the provider. The callback then moves the machine
     * to Authenticating, Failed or Cancelled.
     */
    private fun performLogin(loginRequest: LoginRequest) {
        authenticationAttempt = 0
        isEmailVerificationSent = false
        loginStatus.value = LoginStatus.Started

        userAuthentication.login(loginRequest) { result ->
            if (result is LoginStrategy.LoginResult.Success) {
                userAuthentication.updateProfile(result.userProfile)
                loginStateMachine.transition(LoginEvent.OnLoginSuccess(result.token, loginRequest))
            } else if (result is LoginStrategy.LoginResult.Error) {
                // The Firebase error code ERROR_INVALID_EMAIL gets its own error; every other
                // exception goes through LoginError.fromException.
                transitionWithOnLoginFail(if (result.exception is FirebaseAuthException &&
                    (result.exception as FirebaseAuthException).errorCode == "ERROR_INVALID_EMAIL") {
                    LoginError.EmailInvalidFormat
                } else {
                    LoginError.fromException(result.exception)
                })
            } else if (result is LoginStrategy.LoginResult.Cancelled) {
                loginStateMachine.transition(LoginEvent.OnLoginCancelled)
            }
        }
    }

    /**
     * Sets the status to Started, then runs the cleanup once the provider has signed out. Pending
     * uploads are pushed before any local data is cleared.
     */
    private fun performLogout() {
        Log.i("Perform logout")

        loginStatus.value = LoginStatus.Started
        userAuthentication.logout {
            Log.i("Logout complete")
            coroutineScope.launch(Dispatchers.Main) {

                // When online, this waits until the sync service completes the deferred. Offline,
                // the upload is skipped and any unsent changes are discarded by the clearing
                // below.
                if (networkConnection.isNetworkConnected()) {
                    // upload pending data to server
                    val deferred = CompletableDeferred<Unit>()
                    shoppingListSyncService.scheduleImmediateUpload(deferred, true)
                    deferred.await()
                }

                // Lists are read before shoppingListSetup.clear, because after that there would be
                // no ids left whose notifications could be cancelled.
                val shoppingLists = shoppingListRepository.getLists()
                for (i in shoppingLists) {
                    notificationHandler.cancelNotifications(
                        i.id,
                        HouseholdNotificationType.values().asList()
                    )
                }

                clearPreferencesOnLogoutUseCase.invoke()

                // The list sorting is backed up before the setup data is cleared.
                shoppingListSetup.backupShoppingListSorting()
                shoppingListSetup.clear()

                loginRepository.logout()
                userAuthentication.clearData()

                applicationPreferences.isOngoingUserDeletion.put(false)

                // OnLogoutComplete is raised only after all cleanup. The widget is updated last,
                // once the machine has moved on.
                loginStateMachine.transition(LoginEvent.OnLogoutComplete)

                updateWidgetUserLoggedOutUseCase.invoke()
            }
        }
    }

    /**
     * Sets up the shopping lists, then waits for the token refresh and authentication to
     * complete before the setup is reported as successful.
     */
    private fun setup() {
        // Start initial setup steps
        coroutineScope.launch(Dispatchers.Main) {

            // Setup is marked incomplete while it runs, so a crash or logout midway leaves the
            // flag false.
            loginRepository.setSetupCompleted(false)

            val setupResult = shoppingListSetup.setup()

            if (setupResult is Result.Success) {
                Log.i("Login setup completed")

                // For example, a setup result holding three lists gives LoginStatus.Success(3)
                // once LoggedIn is reached.
                shoppingListCount = setupResult.data.size
                loginRepository.setSetupCompleted(true)
                userAuthentication.refreshAndAuthenticate()
                loginStateMachine.transition(LoginEvent.OnSetupSuccess)

                updateAllWidgetsUseCase.invoke()
            } else if (setupResult is Result.Error) {
                Log.e("Could not setup shopping lists ${setupResult.exception}")
                // On failure the count keeps its earlier value, and the repository flag stays
                // false.
                loginStateMachine.transition(LoginEvent.OnSetupFail)
            }
        }
    }

    companion object
}
