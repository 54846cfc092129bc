/*
 * Runs an account upgrade as a chain of state-machine callbacks. upgrade() resets the machine and
 * the per-run counters, then sends a Login event. From there, each handler that onStateTransition
 * picks does its work and sends the next event itself: login, account upgrade through the
 * repository, an optional shared-list join, authentication setup, and finally applying unapplied
 * purchases. An email that is not verified goes through a one-time verification mail, and
 * retryUpgrade() resumes with a refreshed token. Observers read the current state from a LiveData,
 * and the two counters are shared by the handlers and reset only by upgrade().
 */
package com.briratia.hau.food.feature.login.business.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.business.LoginRequest
import com.briratia.hau.food.feature.login.business.UserAuthentication
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginEvent
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.feature.login.business.loginstrategy.FacebookLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.GoogleLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.LoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.LogoutStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.RefreshStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.anonymous.AnonymousLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.email.EmailLoginStrategy
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.OnUpgradeUserStateTransitionHandler
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserData
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserEvent
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserState
import com.briratia.hau.food.feature.login.business.upgrade.statemachine.UpgradeUserStateMachine
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.repository.LoginType
import com.briratia.hau.food.feature.login.repository.UserProfile
import com.briratia.hau.food.feature.login.repository.remote.EmailNotVerifiedException
import com.briratia.hau.food.feature.login.view.login.LoginError
import com.briratia.hau.food.feature.payment.business.ApplyUnappliedPurchasesCommand
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.sharing.business.usecase.JoinSharedShoppingListUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Acts as the transition consumer of upgradeUserStateMachine. Most handlers expect the triggering
 * event to carry UpgradeUserData and throw IllegalStateException when it does not.
 */
class UpgradeUserManager(
    private val coroutineScope: CoroutineScope,
    private val upgradeUserStateMachine: UpgradeUserStateMachine,
    private val loginStateMachine: LoginStateMachine,
    private val loginRepository: LoginRepository,
    private val emailLoginStrategy: EmailLoginStrategy,
    private val googleLoginStrategy: GoogleLoginStrategy,
    private val facebookLoginStrategy: FacebookLoginStrategy,
    private val anonymousLoginStrategy: AnonymousLoginStrategy,
    private val userAuthentication: UserAuthentication,
    private val joinSharedShoppingListUseCase: JoinSharedShoppingListUseCase,
    private val applyUnappliedPurchasesCommand: ApplyUnappliedPurchasesCommand
): OnUpgradeUserStateTransitionHandler {

    /**
     * Assigning MutableLiveData.value must happen on the main thread, so any transition that
     * reaches onStateTransition, including those sent from launched coroutines, has to run there.
     */
    private val stateSubject = MutableLiveData<UpgradeUserState>()
    val state: LiveData<UpgradeUserState> = stateSubject

    /**
     * Counts upgradeAccount calls within one upgrade() run; a failed email sign-up is treated as
     * an unverified email only while this is 1.
     */
    private var upgradeAttempt: Int = 0
    /**
     * Keeps onEmailNotVerified from sending more than one verification mail per upgrade() run; the
     * public sendEmailVerification() does not set it.
     */
    private var isEmailVerificationSent: Boolean = false

    init {
        // Registering here means every transition made after construction, including those from
        // upgrade(), reaches onStateTransition.
        upgradeUserStateMachine.addConsumer(this)
    }

    override fun onStateTransition(
        fromState: UpgradeUserState,
        toState: UpgradeUserState,
        event: UpgradeUserEvent
    ) {
        // The new state is published before its handler runs, so observers see it even if the
        // handler throws or sends the next event.
        stateSubject.value = toState
        when(toState) {
            is UpgradeUserState.Initial -> {
                onTransitionToInitialState(event)
            }
            // LoginInProgress, Upgrading, AcceptingInvitation and LoggedIn each start work that
            // ends by sending another event; VerifyingEmail does nothing and waits for
            // retryUpgrade().
            UpgradeUserState.LoginInProgress-> {
                onTransitionToLoginState(event)
            }
            UpgradeUserState.Upgrading-> {
                onTransitionToUpgrade(event)
            }
            UpgradeUserState.AcceptingInvitation -> {
                onTransitionToAcceptInvitation(event)
            }
            UpgradeUserState.LoggedIn -> {
                onTransitionToLoggedIn(event)
            }
            is UpgradeUserState.Upgraded -> {
                // Upgraded sends no further event, so purchase application runs in the background
                // with its result unobserved here.
                coroutineScope.launch {
                    applyUnappliedPurchasesCommand()
                }
            }
            is UpgradeUserState.VerifyingEmail -> Unit
        }
    }

    private fun onTransitionToInitialState(event: UpgradeUserEvent) {
        when (event) {
            is UpgradeUserEvent.Failure -> {
                // A Failure that lands in Initial logs out of the social provider used; for login
                // types without a social strategy, getSocialLoginStrategy returns null and nothing
                // happens.
                getSocialLoginStrategy(event.loginType)?.logout {}
            }
            else -> Unit
        }
    }

    private fun onTransitionToLoginState(event: UpgradeUserEvent) {
        // Only a Login event carries the request here; any other event arriving in this state
        // throws.
        val data = (event as? UpgradeUserEvent.Login)?.data ?: throw IllegalStateException("Data is not set")
        // On success, the token and profile from the provider are copied into the data so that
        // Upgrading and LoggedIn can read them later.
        login(data.request) { result ->
            when (result) {
                is LoginStrategy.LoginResult.Success -> {
                    upgradeUserStateMachine.transition(
                        UpgradeUserEvent.Success(data.copy(token = result.token, userProfile = result.userProfile))
                    )
                }
                is LoginStrategy.LoginResult.Error -> {
                    upgradeUserStateMachine.transition(
                        UpgradeUserEvent.Failure(LoginError.fromException(result.exception), data.request.toLoginRequest().loginType)
                    )
                }
                is LoginStrategy.LoginResult.Cancelled -> {
                    upgradeUserStateMachine.transition(UpgradeUserEvent.Cancelled)
                }
            }
        }
    }

    private fun onTransitionToUpgrade(event: UpgradeUserEvent) {
        // Upgrading needs the Success sent by the login callback or by retryUpgrade(), with a
        // non-null token in its data.
        if (event !is UpgradeUserEvent.Success) {
            throw IllegalStateException("Data is not set")
        }
        val data = event.data
        val token = data.token ?: throw IllegalStateException("Token is not set")

        coroutineScope.launch {
            // Incremented before the repository call: the first call in a run sees 1, and a retry
            // that re-enters this state sees 2, so a second sign-up error becomes a Failure.
            upgradeAttempt ++

            when (val result = loginRepository.upgradeAccount(token, data.request)) {
                is Result.Success -> {
                    upgradeUserStateMachine.transition(
                        UpgradeUserEvent.Success(data))
                }
                is Result.Error -> {
                    Log.e("Exception: ${result.exception}")
                    val loginRequest = data.request.toLoginRequest()
                    // For an email login, only EmailNotVerifiedException leads to verification.
                    // For an email sign-up, any error on the first attempt does; every other case
                    // becomes a Failure.
                    if (loginRequest is LoginRequest.Email && result.exception is EmailNotVerifiedException) {
                        onEmailNotVerified(loginRequest.email, data)
                    }
                    else if (loginRequest is LoginRequest.EmailSignUp && upgradeAttempt == 1) {
                        onEmailNotVerified(loginRequest.email, data)
                    }
                    else {
                        upgradeUserStateMachine.transition(
                            UpgradeUserEvent.Failure(LoginError.fromException(result.exception), data.request.toLoginRequest().loginType)
                        )
                    }
                }
            }
        }
    }

    /**
     * The EmailNotVerified event keeps the full data, so retryUpgrade() can rebuild a Success from
     * upgradeUserStateMachine.lastEvent.
     */
    private fun onEmailNotVerified(email: String, data: UpgradeUserData) {
        if (!isEmailVerificationSent) {
            sendEmailVerification()
            isEmailVerificationSent = true
        }
        upgradeUserStateMachine.transition(UpgradeUserEvent.EmailNotVerified(email, data))
    }

    private fun onTransitionToAcceptInvitation(event: UpgradeUserEvent) {
        val data = (event as? UpgradeUserEvent.Success)?.data ?: throw IllegalStateException("Data is not set")
        // Without a share token, the join is skipped and Success is sent at once, inside the
        // current transition.
        if (data.shareToken == null) {
            upgradeUserStateMachine.transition(UpgradeUserEvent.Success(data))
            return
        }
        coroutineScope.launch {
            joinSharedShoppingListUseCase.execute(data.shareToken)
            // Success is sent only after execute returns, so the next state waits for the join to
            // finish.
            upgradeUserStateMachine.transition(UpgradeUserEvent.Success(data))
        }
    }

    private fun onTransitionToLoggedIn(event: UpgradeUserEvent) {
        val data = (event as? UpgradeUserEvent.Success)?.data ?: throw IllegalStateException("Data is not set")
        // The profile must have been filled in by the login callback; retryUpgrade keeps it
        // because it copies only the token.
        val profile = data.userProfile ?: throw IllegalStateException("User profile is not set")
        val loginType = data.request.toLoginRequest().loginType
        // Logout anonymous account
        if (loginType != LoginType.Email) {
            anonymousLoginStrategy.logout {  }
        }
        setupUserAuthentication(loginType, profile, data)
    }

    /**
     * The login type and profile are set synchronously. FCM registration, refreshAndAuthenticate
     * and then Success run in this order inside one coroutine, so the next state is reached only
     * after authentication refreshes.
     */
    private fun setupUserAuthentication(loginType: LoginType, profile: UserProfile, data: UpgradeUserData) {
        userAuthentication.setLoginType(loginType = loginType)
        userAuthentication.updateProfile(profile)
        coroutineScope.launch {
            loginRepository.registerFcmToken(token = loginRepository.getFcmToken())
            userAuthentication.refreshAndAuthenticate()
            upgradeUserStateMachine.transition(UpgradeUserEvent.Success(data))
        }
    }

    /**
     * Routes the request to its strategy and passes the same callback through; Facebook and Google
     * need no extra fields, while email sign-up also passes first and last name.
     */
    private fun login(request: UpgradeUserRequest, function: (LoginStrategy.LoginResult) -> Unit) {
        when (request) {
            is UpgradeUserRequest.Facebook -> {
                facebookLoginStrategy.login(function)
            }
            is UpgradeUserRequest.Google -> {
                googleLoginStrategy.login(function)
            }
            is UpgradeUserRequest.EmailLogin -> {
                emailLoginStrategy.login(request.email, request.password, function)
            }
            is UpgradeUserRequest.EmailSignUp -> {
                emailLoginStrategy.signUp(
                    request.email,
                    request.firstName,
                    request.lastName,
                    request.password,
                    function
                )
            }
        }
    }

    /**
     * Only Facebook and Google map to a strategy; every other login type returns null, so callers
     * skip logout.
     */
    private fun getSocialLoginStrategy(loginType: LoginType): LoginStrategy? {
        return when (loginType) {
            LoginType.Facebook -> { facebookLoginStrategy }
            LoginType.Google -> { googleLoginStrategy }
            else -> { null }
        }
    }

    /**
     * Logs out of a social provider only when the last event was Login, that is, when the run is
     * interrupted during login; later events leave the session alone.
     */
    private fun attemptLogout(event: UpgradeUserEvent?) {
        when (event) {
            is UpgradeUserEvent.Login -> {
                getSocialLoginStrategy(event.data.request.toLoginRequest().loginType)?.let { loginStrategy ->
                    loginStrategy.logout {  }
                }
            }
            else -> Unit
        }
    }

    fun retryUpgrade() {
        coroutineScope.launch {
            // Refreshes the email session to get a new token, whose value is the second element of
            // the success pair.
            when (val result = emailLoginStrategy.refresh()) {
                is RefreshStrategy.RefreshResult.Success -> {
                    val token = result.result.second

                    // Resuming is allowed only from an email-not-verified wait. For example, if
                    // the last event was EmailNotVerified("a@b", data), this sends Success(data
                    // with the new token); any other last event, or a failed refresh, sends
                    // Failure.
                    when (val lastEvent = upgradeUserStateMachine.lastEvent) {
                        is UpgradeUserEvent.EmailNotVerified -> {
                            val event = UpgradeUserEvent.Success(
                                lastEvent.data.copy(token = token)
                            )
                            upgradeUserStateMachine.transition(event)
                        }
                        else -> {
                            transitionWithOnFailure(LoginError.Unspecified)
                        }
                    }
                }
                else -> {
                    transitionWithOnFailure(LoginError.Unspecified)
                }
            }
        }
    }

    private fun transitionWithOnFailure(e: LoginError) {
        // The login type is always Email here, so onTransitionToInitialState finds no social
        // strategy to log out.
        upgradeUserStateMachine.transition(UpgradeUserEvent.Failure(e, LoginType.Email))
    }

    fun sendEmailVerification() {
        // Fire-and-forget: the result is not checked and isEmailVerificationSent is left
        // unchanged.
        coroutineScope.launch {
            emailLoginStrategy.sendEmailVerification()
        }
    }

    /**
     * Upgrades account with {request}.
     * Completion is announced through [state].
     */
    fun upgrade(
        request: UpgradeUserRequest,
        shareToken: String?,
        paymentAdType: PaymentAdType?,
        subscriptionType: ProductType.Subscription.SubscriptionType?
    ) {
        Log.i("Begin upgrade using $request. Share token: $shareToken")
        // Reset comes before the counters are cleared and before Login is sent, so a previous
        // run's state, attempt count and mail flag cannot affect this run.
        upgradeUserStateMachine.transition(UpgradeUserEvent.Reset)

        this.upgradeAttempt = 0
        this.isEmailVerificationSent = false

        upgradeUserStateMachine.transition(
            UpgradeUserEvent.Login(
                UpgradeUserData(request, shareToken, token = null, userProfile = null, adType = paymentAdType, subscriptionType = subscriptionType)))
    }

    /**
     * Interrupt the upgrade process.
     */
    fun interrupt() {
        // Observers see Initial immediately. onStateTransition then publishes whatever state the
        // Cancelled transition leads to.
        stateSubject.value = UpgradeUserState.Initial()
        Log.i("interruptLogin")
        // Must read lastEvent before sending Cancelled, because the Cancelled transition replaces
        // it.
        attemptLogout(upgradeUserStateMachine.lastEvent)
        upgradeUserStateMachine.transition(UpgradeUserEvent.Cancelled)
    }

    /**
     * Order matters: the repository session ends first, then local auth data is cleared, and only
     * then is the login state machine told.
     */
    suspend fun logout() {
        loginRepository.logout()
        userAuthentication.clearData()
        loginStateMachine.transition(LoginEvent.OnAnonymousUserLoggedOut)
    }
}
