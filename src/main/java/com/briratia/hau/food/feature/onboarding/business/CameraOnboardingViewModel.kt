/*
 * Drives the camera onboarding flow by reacting to a state machine. The view model registers
 * itself as a transition handler in bindUI, and for each transition it logs analytics, updates one
 * LiveData view state and tells the router which screen to show. Actions in the view state ask the
 * UI to do device work, such as permission checks, camera search, connecting and sending Wi-Fi
 * credentials. The token fetch runs in viewModelScope and reports its result back through the
 * state machine. The token, camera SSID and credentials gathered along the way are kept in fields
 * for later steps and for starting calibration.
 */
package com.briratia.hau.food.feature.onboarding.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.calibration.business.CameraVideos
import com.briratia.hau.food.feature.onboarding.business.analytics.DialogSettingsLink
import com.briratia.hau.food.feature.onboarding.business.analytics.ExitDialogButton
import com.briratia.hau.food.feature.onboarding.business.analytics.OnboardingAnalyticsEvent
import com.briratia.hau.food.feature.onboarding.business.analytics.OnboardingDialog
import com.briratia.hau.food.feature.onboarding.business.model.OnboardingToken
import com.briratia.hau.food.feature.onboarding.business.model.WifiCredentials
import com.briratia.hau.food.feature.onboarding.business.statemachine.CameraOnboardingStateMachine
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnOnboardingStateTransitionHandler
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingEvent
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingState
import com.briratia.hau.food.feature.onboarding.network.WifiNetwork
import com.briratia.hau.food.feature.onboarding.usecase.InitiateOnboardingUseCase
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingRouter
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CameraOnboardingViewModel(
    private val onboardingStateMachine: CameraOnboardingStateMachine,
    private val initiateOnboardingUseCase: InitiateOnboardingUseCase,
    private val router: CameraOnboardingRouter,
    private val analytics: Analytics,
    private val storagePreferences: StoragePreferences,
    private val cameraVideos: CameraVideos,
    private val developmentSettings: DevelopmentSettings
) : ViewModel(), OnOnboardingStateTransitionHandler {
    /**
     * Commands the observing UI should carry out. An action stays in the view state until a later
     * transition replaces or clears it.
     */
    enum class OnboardingAction {
        CheckPermissions,
        SearchForCameras,
        ConnectToCamera,
        SendCredentials,
        ReconnectToWifi,
        OnboardingSuccess
    }

    /**
     * Errors shown through the view state until onErrorHandled clears them.
     */
    enum class OnboardingError {
        FetchTokenFailed,
        CameraError;

        /**
         * Set on the CameraError constant just before it is placed in the view state. An enum
         * constant is a single instance, so the value stays there until the next camera failure
         * overwrites it.
         */
        var errorCode: String? = null
    }

    /**
     * Holds the one state object that observers see. The value starts non-null, so copy-based
     * updates always have a base to work from.
     */
    private val viewState = MutableLiveData(
        OnboardingViewState(
            action = null,
            error = null,
            networks = emptyList(),
            showOverlay = false
        )
    )

    /**
     * Set only after the token fetch succeeds. Its cameraId is needed to start calibration.
     */
    private var _onboardingToken: OnboardingToken? = null
    val onboardingToken: OnboardingToken?
        get() = _onboardingToken

    /**
     * Taken from the Connecting state so that the UI can join the chosen camera network.
     */
    private var _cameraSsid: String? = null
    val cameraSsid: String?
        get() = _cameraSsid

    /**
     * Taken from the SendingCredentials state for the SendCredentials action.
     */
    private var _networkCredentials: WifiCredentials? = null
    val networkCredentials: WifiCredentials?
        get() = _networkCredentials

    val showOverlay: Boolean get() = developmentSettings.showFakeCameraOnboarding

    /**
     * Passed on to the calibration screen when onStartCalibration runs.
     */
    var goToStorageAfterSetup: Boolean = false
    /**
     * Must be set before FetchingOnboardingToken is reached. Without it, the fetch coroutine
     * returns at once and no transition follows.
     */
    var householdId: UUID? = null

    /**
     * A System.nanoTime reading. Elapsed seconds are truncated: a start of 5_000_000_000 and a
     * current time of 12_500_000_000 give 7.
     */
    var exposureStartTime = 0L
    /**
     * Captured when OnOnboardingSuccess arrives, then reported with the success event in
     * onStartCalibration.
     */
    private var totalAwaitOnboardingTime = 0L

    /**
     * The containment check keeps repeated binds from registering this handler twice. The overlay
     * flag is re-read from the development settings on every bind.
     */
    fun bindUI(): LiveData<OnboardingViewState> {
        if (!onboardingStateMachine.isExistingConsumer(this)) {
            onboardingStateMachine.addConsumer(this)
        }
        viewState.value = viewState.value?.copy(showOverlay = showOverlay)
        return viewState
    }

    private fun cancelOnboarding() {
        router.quitOnboardingScreen()
    }

    /**
     * Unregisters so that the state machine stops calling into a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        onboardingStateMachine.removeConsumer(this)
    }

    /**
     * Stores the token before sending OnNext, so that handlers of the next state can already read
     * it. Any result other than Success becomes OnFetchTokenFail.
     */
    private fun fetchOnboardingToken() {
        viewModelScope.launch {
            val householdId = householdId ?: return@launch
            val result = initiateOnboardingUseCase.invoke(householdId)
            if (result is InitiateOnboardingUseCase.InitiateOnboardingResult.Success) {
                _onboardingToken = result.token
                onboardingStateMachine.transition(OnboardingEvent.OnNext)
            } else {
                onboardingStateMachine.transition(OnboardingEvent.OnFetchTokenFail)
            }
        }
    }

    fun goToOnboardingSuccessScreen() {
        router.presentOnboardingSuccessScreen()
    }

    /**
     * Only logs analytics. No transition is made here.
     */
    fun onBack(exposureTime: Long, loopCount: Int?) {
        analytics.logEvent(OnboardingAnalyticsEvent.BackEvent(onboardingStateMachine.state, exposureTime, loopCount))
        sendCommonEvents(exposureTime, loopCount)
    }

    /**
     * Analytics are skipped when exposureTime is null. The cancel transition and the overlay
     * hiding always happen.
     */
    fun onCancelOnboarding(exposureTime: Long?, loopCount: Int?) {
        exposureTime?.let {
            analytics.logEvent(OnboardingAnalyticsEvent.CloseEvent(onboardingStateMachine.state, it, loopCount))
            sendCommonEvents(it, loopCount)
        }
        onboardingStateMachine.transition(OnboardingEvent.OnCancelOnboarding)
        hideOverlay()
    }

    /**
     * Clears only the error, so the same error isn't presented again and the action and networks
     * are kept.
     */
    fun onErrorHandled() {
        viewState.updateNow { it.copy(error = null) }
    }

    fun onNext(exposureTime: Long, loopCount: Int?) {
        analytics.logEvent(OnboardingAnalyticsEvent.NextEvent(onboardingStateMachine.state, exposureTime, loopCount))
        sendCommonEvents(exposureTime, loopCount)
    }

    /**
     * Calibration opens only when both the token's cameraId and householdId are known. Otherwise
     * the exit transition happens without navigation.
     */
    fun onStartCalibration() {
        hideOverlay()
        analytics.logEvent(OnboardingAnalyticsEvent.NextEvent(onboardingStateMachine.state, getExposureTime(), null))
        analytics.logEvent(OnboardingAnalyticsEvent.OnboardingSuccessViewEvent(getExposureTime(), totalAwaitOnboardingTime))
        onboardingStateMachine.transition(OnboardingEvent.OnExitOnboarding)
        val cameraId = _onboardingToken?.cameraId
        val userId = householdId
        if (cameraId != null && userId != null) {
            router.presentCameraCalibration(cameraId, userId, true, goToStorageAfterSetup)
        }
    }

    /**
     * Event handling runs before state handling, so a state branch can overwrite what the event
     * branch cleared. For example, OnNext into AwaitingOnboarding first sets action to null and
     * then sets it to ReconnectToWifi.
     */
    override fun onStateTransition(fromState: OnboardingState, toState: OnboardingState, onboardingEvent: OnboardingEvent) {
        Log.i("onStateTransition - from $fromState to $toState - event $onboardingEvent")
        handleAnalyticsForTransition(fromState, onboardingEvent)

        if (onboardingEvent == OnboardingEvent.OnNext ||
            onboardingEvent == OnboardingEvent.OnConnected ||
            onboardingEvent == OnboardingEvent.OnConnectionFailed
        ) {
            // Resets the UI command, the error and the network list so that a stale action isn't
            // repeated in the next state.
            viewState.updateNow { it.copy(action = null, error = null, networks = emptyList()) }
        } else if (onboardingEvent == OnboardingEvent.OnCancelOnboarding) {
            cancelOnboarding()
        } else if (onboardingEvent == OnboardingEvent.OnFetchTokenFail) {
            viewState.updateNow { it.copy(error = OnboardingError.FetchTokenFailed) }
        } else if (onboardingEvent == OnboardingEvent.OnOnboardingSuccess) {
            totalAwaitOnboardingTime = getExposureTime()
        }

        when (toState) {
            OnboardingState.Unboxing -> {
                // Other events entering Unboxing cause no navigation. Only going back presents the
                // unboxing screen.
                if (onboardingEvent == OnboardingEvent.OnBack) {
                    router.presentUnboxingScreen()
                }
            }

            OnboardingState.PowerOn -> {
                router.presentPowerOnScreen()
            }

            OnboardingState.NotOnboarded -> {
                router.presentCameraSearchScreen()
            }

            OnboardingState.CheckingPermissions -> {
                viewState.updateNow { it.copy(action = OnboardingAction.CheckPermissions) }
            }

            // Starts the asynchronous fetch. Its outcome arrives later as a new transition.
            OnboardingState.FetchingOnboardingToken -> {
                fetchOnboardingToken()
            }

            OnboardingState.SearchingForCameras -> {
                viewState.updateNow { it.copy(action = OnboardingAction.SearchForCameras) }
            }

            is OnboardingState.CameraSelection -> {
                // The network list is set before the screen is presented.
                viewState.updateNow { it.copy(networks = toState.networks) }
                router.presentCameraSelectionScreen()
            }

            is OnboardingState.Connecting -> {
                _cameraSsid = toState.ssid
                router.presentConnectingScreen()
                viewState.updateNow { it.copy(action = OnboardingAction.ConnectToCamera) }
            }

            OnboardingState.FetchingNetworks -> {
                router.presentFetchNetworkScreen()
            }

            OnboardingState.JoinOtherNetwork -> {
                router.presentJoinOtherNetworkScreen()
            }

            is OnboardingState.NetworkSelection -> {
                viewState.updateNow { it.copy(networks = toState.networks) }
                router.presentSelectNetworkScreen()
            }

            is OnboardingState.SendingCredentials -> {
                _networkCredentials = toState.credentials
                viewState.updateNow { it.copy(action = OnboardingAction.SendCredentials) }
                router.presentAwaitOnboardingScreen()
            }

            OnboardingState.AwaitingOnboarding -> {
                // Only OnNext or OnRetryOnboarding trigger a reconnect. Any other entry clears the
                // action so that an earlier one isn't reissued.
                if (onboardingEvent == OnboardingEvent.OnNext || onboardingEvent == OnboardingEvent.OnRetryOnboarding) {
                    viewState.updateNow { it.copy(action = OnboardingAction.ReconnectToWifi) }
                    router.presentAwaitOnboardingScreen()
                } else {
                    viewState.updateNow { it.copy(action = null) }
                }
            }

            OnboardingState.OnboardingCompleted -> {
                // Preloading runs in the background and isn't awaited before the success action is
                // set.
                viewModelScope.launch {
                    cameraVideos.preloadCalibrationVideos()
                }
                storagePreferences.setIsCameraHeaderExpanded(true)
                viewState.updateNow { it.copy(action = OnboardingAction.OnboardingSuccess) }
            }

            OnboardingState.FetchingNetworksFailed,
            OnboardingState.NoInternetConnection -> {
                router.presentOnboardingErrorScreen()
            }

            is OnboardingState.OnboardingFailed -> {
                // A null camera error leaves the view-state error unchanged. The error screen is
                // still presented.
                toState.error?.let { error ->
                    Log.i("Onboarding failed due to camera error: ${error.description}")
                    viewState.updateNow {
                        it.copy(error = OnboardingError.CameraError.also { onboardingError ->
                            onboardingError.errorCode = error.errorCode
                        })
                    }
                }
                router.presentOnboardingErrorScreen()
            }

            OnboardingState.FakeCameraOnboarding -> {
                router.presentFakeCameraOnboarding()
            }
        }
    }

    /**
     * Reports the view against the state being left, with no loop count. Events not in the list
     * are only logged at debug level.
     */
    private fun handleAnalyticsForTransition(
        current: OnboardingState,
        event: OnboardingEvent
    ) {
        val exposureTime = getExposureTime()
        val sendsCommonEvents = when (event) {
            is OnboardingEvent.OnCameraNetworksFound,
            is OnboardingEvent.OnStartConnecting,
            is OnboardingEvent.OnMultipleCamerasFound,
            OnboardingEvent.OnConnected,
            OnboardingEvent.OnConnectionFailed,
            OnboardingEvent.OnNoCameraNetworksFound,
            OnboardingEvent.OnCameraNetworkFetchFailed -> true

            else -> false
        }
        if (sendsCommonEvents) {
            sendCommonEvents(exposureTime, null, current)
        } else {
            Log.d("No transition analytics for event $event")
        }
    }

    // Seconds elapsed since exposureStartTime
    private fun getExposureTime() = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - exposureStartTime)

    private fun hideOverlay() {
        viewState.updateNow { it.copy(showOverlay = false) }
    }

    fun sendErrorDialogDismissedEvents(dialog: OnboardingDialog, exposureTime: Long) {
        analytics.logEvent(OnboardingAnalyticsEvent.DialogViewEvent(dialog, exposureTime))
    }

    fun sendErrorDialogLinkEvents(link: DialogSettingsLink) {
        analytics.logEvent(OnboardingAnalyticsEvent.DialogLinkClickEvent(link))
    }

    fun sendExitDialogEvents(button: ExitDialogButton, exposureTime: Long) {
        // During AwaitingOnboarding, only a Yes press is recorded, as an updating-close event. In
        // every other state, both a view event and a click event are logged with the pressed
        // button.
        if (onboardingStateMachine.state != OnboardingState.AwaitingOnboarding) {
            analytics.logEvent(
                OnboardingAnalyticsEvent.DialogExitViewEvent(onboardingStateMachine.state, exposureTime, button)
            )
            analytics.logEvent(
                OnboardingAnalyticsEvent.DialogExitClickEvent(onboardingStateMachine.state, exposureTime, button)
            )
        } else {
            if (button == ExitDialogButton.Yes) {
                analytics.logEvent(OnboardingAnalyticsEvent.UpdatingCloseEvent(exposureTime))
            }
        }
    }

    /**
     * The default state is read from the machine at call time. A LoopEvent is sent only when
     * loopCount is non-null.
     */
    private fun sendCommonEvents(exposureTime: Long, loopCount: Int?, state: OnboardingState = onboardingStateMachine.state) {
        analytics.logEvent(OnboardingAnalyticsEvent.ViewEvent(state, exposureTime))
        loopCount?.let {
            analytics.logEvent(OnboardingAnalyticsEvent.LoopEvent(state, it))
        }
    }

    /**
     * Accepts null, unlike the onboarding controller setter below.
     */
    fun setMainNavController(controller: NavController?) {
        router.setNavController(controller)
    }

    fun setOnboardingNavController(controller: NavController) {
        router.setOnboardingNavController(controller)
    }

    /**
     * Observed by the UI. Each update makes a copy, so fields that aren't named in a copy keep
     * their previous values.
     */
    data class OnboardingViewState(
        val action: OnboardingAction?,
        val error: OnboardingError?,
        val networks: List<WifiNetwork>,
        val showOverlay: Boolean
    )
}
