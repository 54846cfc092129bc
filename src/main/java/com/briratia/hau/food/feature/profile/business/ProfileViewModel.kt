/*
 * Backs the profile screen with the user's profile fields, a single `ProfileViewState` and the
 * screen's navigation actions. Profile fields are `LiveData` mapped from one source: a fixed
 * Anonymous value, or the login repository's profile flow. `ProfileViewState` combines
 * subscription status, camera report button visibility and feature password dialog state. Call
 * `bindUi` before the view state changes from its initial values, because it starts the coroutines
 * that fill in the camera flag and subscription status. Subscription status is kept twice, in
 * `subscriptionState` for `onSubscriptionTapped` and inside the view state for the UI, and both
 * are written by the same collector.
 */
package com.briratia.hau.food.feature.profile.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.main.business.analytics.MainAnalytics
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.usecase.CheckUserHasCamerasUseCase
import com.briratia.hau.food.feature.login.business.login.domain.PersonName
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginState
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.repository.UserProfile
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.isGranted
import com.briratia.hau.food.feature.payment.business.model.PaymentRepository
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct
import com.briratia.hau.food.feature.payment.business.subscription.DownloadSubscriptionsUseCase
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.profile.router.ProfileRouter
import com.briratia.hau.food.feature.subscription.business.ObserveSubscriptionUseCase

import kotlinx.coroutines.launch

internal class ProfileViewModel(
    private val loginStateMachine: LoginStateMachine,
    private val analytics: Analytics,
    internal val profileRouter: ProfileRouter,
    private val loginRepository: LoginRepository,
    remoteConfig: RemoteConfig,
    private val paymentRepository: PaymentRepository,
    private val entitlementsProvider: EntitlementsProvider,
    private val downloadSubscriptionsUseCase: DownloadSubscriptionsUseCase,
    private val observeSubscriptionUseCase: ObserveSubscriptionUseCase,
    private val devSettings: DevelopmentSettings,
    private val runtimeBehavior: RuntimeBehavior,
    private val checkUserHasCamerasUseCase: CheckUserHasCamerasUseCase,
    private val enableFeatureUseCase: EnableFeatureUseCase,
    private val changeUsernameUseCase: ChangeUsernameUseCase
) : ViewModel() {

    /**
     * Counts taps on the profile image; `profileImageClicked` sets it back to zero when it reaches
     * five.
     */
    private var profileImageClicks = 0
    /**
     * Latest state from the subscription collector; it stays null until the first emission after
     * `bindUi`.
     */
    var subscriptionState: PurchasedProduct.Subscription.SubscriptionState? = null

    /**
     * Whether the user is anonymous is checked once, at construction. For other users, `liveData`
     * collects the profile flow while observed and skips null profiles, so observers keep the last
     * non-null profile.
     */
    private val userProfilePresentable: LiveData<ProfilePresentable> = if (loginRepository.isAnonymousUser()) {
        MutableLiveData<ProfilePresentable>(ProfilePresentable.Anonymous)
    } else {
        liveData {
            loginRepository.getUserProfileObservable().collect {
                when (it) {
                    null -> {
                        // do nothing
                    }
                    else -> emit(ProfilePresentable.LoggedIn(it))
                }
            }
        }
    }

    /**
     * Anonymous maps to null, so `isProfileMissing` is true for anonymous users. A logged-in user
     * whose flow has not yet emitted a profile gets no value in any of the fields below.
     */
    private val userProfile: LiveData<UserProfile?> = userProfilePresentable.map {
        when (it) {
            ProfilePresentable.Anonymous -> null
            is ProfilePresentable.LoggedIn -> it.profile
        }
    }

    val isProfileMissing = userProfile.map { it == null }
    val profilePicture: LiveData<String?> = userProfile.map { it?.picture }
    val profileName: LiveData<String?> = userProfile.map { it?.username }
    val profileEmail: LiveData<String?> = userProfile.map { it?.email?.address }
    /**
     * False when there is no profile or no email.
     */
    val isProfileEmailValid: LiveData<Boolean> = userProfile.map { it?.email?.isValidEmail ?: false }

    val loginType = loginRepository.loginType
    val feedbackEmail = remoteConfig.supportEmail

    data class ProfileViewState(
        val subscriptionState: SubscriptionState,
        val showCameraReportButton: Boolean,
        val showFeaturePasswordDialog: Boolean,
        val userEnabledFeatureName: String?,
    ) {
        enum class SubscriptionState {
            ActiveSubscription,
            NoSubscription,
            SubscriptionsDisabled
        }
    }

    /**
     * The initial value passes Active, which is not Paused, so only the entitlement decides it:
     * ActiveSubscription if granted, otherwise NoSubscription. `SubscriptionsDisabled` is not
     * produced anywhere in this class.
     */
    private val viewState by lazy {
        MutableLiveData(
            ProfileViewState(
                getSubscriptionState(PurchasedProduct.Subscription.SubscriptionState.Active),
                showCameraReportButton = false,
                showFeaturePasswordDialog = false,
                userEnabledFeatureName = null,
            )
        )
    }

    /**
     * A granted entitlement wins. Otherwise a paused subscription still counts as active. For
     * example, not granted with Paused gives ActiveSubscription, while not granted with Active
     * gives NoSubscription.
     */
    private fun getSubscriptionState(subscriptionState: PurchasedProduct.Subscription.SubscriptionState): ProfileViewState.SubscriptionState {
        return if (entitlementsProvider.isGranted(EntitlementType.XtraHngry)) {
            ProfileViewState.SubscriptionState.ActiveSubscription
        } else if (subscriptionState == PurchasedProduct.Subscription.SubscriptionState.Paused) {
            ProfileViewState.SubscriptionState.ActiveSubscription
        } else {
            ProfileViewState.SubscriptionState.NoSubscription
        }
    }

    private fun observeEntitlements() {
        // Downloads subscriptions first, then collects. Each emission updates the public field and
        // the view state together.
        viewModelScope.launch {
            downloadSubscriptionsUseCase()
            observeSubscriptionUseCase(EntitlementType.XtraHngry).collect { subscription ->
                subscriptionState = subscription.state
                viewState.updateNow {
                    it.copy(subscriptionState = getSubscriptionState(subscription.state))
                }
            }
        }
    }

    /**
     * Each call launches both coroutines again and returns the same `viewState` instance.
     */
    fun bindUi(): LiveData<ProfileViewState> {
        viewModelScope.launch {
            // `&&` short-circuits, so the camera use case runs only when the Camera feature is
            // enabled.
            val isCameraReportVisible = runtimeBehavior.isFeatureEnabled(Feature.Camera) &&
                checkUserHasCamerasUseCase()

            viewState.updateNow {
                it.copy(showCameraReportButton = isCameraReportVisible)
            }
        }

        observeEntitlements()

        return viewState
    }

    fun changeUsername(username: String) {
        viewModelScope.launch {
            changeUsernameUseCase(username)
        }
    }

    /**
     * Closes the dialog and drops any pending feature name, so no toast follows.
     */
    fun dismissDialog() {
        viewState.updateNow {
            it.copy(showFeaturePasswordDialog = false, userEnabledFeatureName = null)
        }
    }

    /**
     * A null result means the password enabled nothing: the dialog closes and the feature name
     * keeps its current value. Otherwise the enabled feature's name is stored for display until
     * `toastShown` clears it.
     */
    fun enableFeatureWithPassword(password: String) {
        val enabledFeature = enableFeatureUseCase(password)
        when (enabledFeature) {
            null -> viewState.updateNow {
                it.copy(showFeaturePasswordDialog = false)
            }
            else -> viewState.updateNow {
                it.copy(showFeaturePasswordDialog = false, userEnabledFeatureName = enabledFeature.name)
            }
        }
    }

    fun isUsernameValid(username: String, maxLength: Int) =
        PersonName.of(username, maxLength).isValid

    /**
     * In fair mode this returns before logging, analytics or deleting subscriptions.
     */
    fun logout(reason: LogoutReason) {
        if (devSettings.isFairModeEnabled) return

        Log.d("logout, reason: $reason, state: ${loginStateMachine.state}")
        // Only user-initiated logouts are reported to analytics.
        if (reason == LogoutReason.UserAction) {
            analytics.logEvent(MainAnalytics.Logout)
        }
        viewModelScope.launch {
            // Subscriptions are deleted first. The login state is read only after that suspending
            // call, and the logout screen is shown only if it is still LoggedIn.
            paymentRepository.deleteAllSubscriptions()
            if (loginStateMachine.state == LoginState.LoggedIn) {
                profileRouter.presentLogoutScreen(reason)
            }
        }
    }

    fun onSubscriptionTapped() {
        // Applies the same rule as `getSubscriptionState`, but reads the stored field. While that
        // field is null, only the entitlement decides.
        if (entitlementsProvider.isGranted(EntitlementType.XtraHngry) || subscriptionState == PurchasedProduct.Subscription.SubscriptionState.Paused) {
            profileRouter.presentSubscriptionInfo()
        } else {
            profileRouter.presentPayment(
                PaymentAdType.UserProfile
            )
        }
    }

    fun presentAboutScreen() {
        profileRouter.presentAboutScreen()
    }

    fun presentCameraDownloadLogsScreen() {
        profileRouter.presentCameraDownloadLogsScreen()
    }

    fun presentHelpScreen() {
        profileRouter.presentHelpScreen()
    }

    fun presentUserUpgrade() {
        profileRouter.presentUpgradeUserScreen()
    }

    /**
     * Taps one to four only log. The fifth opens the password dialog, resets the counter and
     * clears any old feature name.
     */
    fun profileImageClicked() {
        profileImageClicks++
        Log.d("Profile image clicked $profileImageClicks time(s).")

        if (profileImageClicks < 5) {
            return
        }
        Log.i("Feature Password Dialog to be shown.")
        profileImageClicks = 0
        viewState.updateNow { it.copy(showFeaturePasswordDialog = true, userEnabledFeatureName = null) }
    }

    /**
     * Clears the feature name once the toast has been shown, so it is not shown again from the
     * same state.
     */
    fun toastShown() {
        viewState.updateNow { it.copy(userEnabledFeatureName = null) }
    }

    companion object
}
