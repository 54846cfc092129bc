/*
 * Runs the camera-search step of onboarding: it checks Wi-Fi permissions, then either reports an
 * existing or manual connection or scans for networks and reports the outcome to the onboarding
 * state machine. The UI observes the ConnectionViewState LiveData returned by bindUI, which also
 * sends the start event, and drives the flow through startAction, onNext and the permission
 * callbacks. A shared minimum-animation Deferred makes scan outcomes wait until the simulated
 * search animation has run. Failed permission requests get one retry before the error is shown
 * again after that delay.
 */
package com.briratia.hau.food.feature.onboarding.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingEvent
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.network.WifiNetwork
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CameraOnboardingCameraSearchViewModel(
        private val onboardingStateMachine: OnboardingStateMachineInterface,
        private val wifiNetworkManager: WifiNetworkManager
) : ViewModel() {

    /**
     * Flags the screen reacts to; requestPermissions asks the UI to start a permission request.
     */
    data class ConnectionViewState(
            val showNoNetworksFoundError: Boolean,
            val showMissingPermissionsError: Boolean,
            val requestPermissions: Boolean
    )

    /**
     * Remembers the last action, so repeating the same action does nothing until a different one
     * arrives.
     */
    private var currentAction: CameraOnboardingViewModel.OnboardingAction? = null

    /**
     * Stays null until a search or the no-retry permission branch starts a timer, and then await
     * calls return at once.
     */
    private var minimumAnimationTimer: Deferred<Unit>? = null

    private val viewState = MutableLiveData(ConnectionViewState(
            showNoNetworksFoundError = false,
            showMissingPermissionsError = false,
            requestPermissions = false
    ))

    /**
     * Nothing here resets this flag, so once set, starting a search and dismissing a permission
     * error both go straight to OnConnected.
     */
    private var assumeManualConnection = false

    fun assumeManualConnection() {
        assumeManualConnection = true
    }

    fun bindUI(): LiveData<ConnectionViewState> {
        // Tells the state machine whether any permissions are still missing.
        onboardingStateMachine.transition(OnboardingEvent.OnStartOnboarding(missingPermissions.isNotEmpty()))
        return viewState
    }

    fun startAction(action: CameraOnboardingViewModel.OnboardingAction) {
        if (currentAction != action) {
            currentAction = action
            when (action) {
                CameraOnboardingViewModel.OnboardingAction.CheckPermissions -> checkPermissions()
                CameraOnboardingViewModel.OnboardingAction.SearchForCameras -> startCameraSearch()
                else -> Log.d("Unhandled action $action")
            }
        }
    }

    fun onNext() {
        // Clears the request flag so a stale true is not acted on again.
        viewState.updateNow { it.copy(requestPermissions = false) }
        onboardingStateMachine.transition(OnboardingEvent.OnNext)
    }

    private fun checkPermissions() {
        if (missingPermissions.isEmpty()) {
            onboardingStateMachine.transition(OnboardingEvent.OnNext)
        } else if (viewState.value?.showMissingPermissionsError == false) {
            viewState.updateNow { it.copy(requestPermissions = true) }
        }
    }

    /**
     * Allows a single re-request after the first dismissal; onPermissionFailed can clear it early.
     */
    private var canRetryPermissions = true

    fun onPermissionErrorDismissed() {
        viewState.updateNow { it.copy(showMissingPermissionsError = false) }
        when {
            assumeManualConnection -> onboardingStateMachine.transition(OnboardingEvent.OnConnected) // Continue manual connection in onboarding flow.
            missingPermissions.isEmpty() -> onboardingStateMachine.transition(OnboardingEvent.OnNext) // Go to next onboarding step normally.
            canRetryPermissions -> {
                canRetryPermissions = false
                viewState.updateNow { it.copy(requestPermissions = true) }
            }
            else -> viewModelScope.launch {
                val animationTimer = viewModelScope.async {
                    // Simulate search animation.
                    delay(5000)
                }
                minimumAnimationTimer = animationTimer
                animationTimer.await()
                viewState.updateNow { it.copy(showMissingPermissionsError = true) }
            }
        }
    }

    fun onPermissionFailed(canRetry: Boolean) {
        // Once false it stays false: true && false gives false, and a later call with true still
        // gives false.
        canRetryPermissions = canRetryPermissions && canRetry
        viewState.updateNow { it.copy(showMissingPermissionsError = true, requestPermissions = false) }
    }

    val missingPermissions: List<String>
        get() = wifiNetworkManager.missingPermissions

    fun startCameraSearch() {
        Log.i("Start camera search.")

        viewState.updateNow { it.copy(
                showNoNetworksFoundError = false,
                showMissingPermissionsError = false
        ) }

        // Started before the connection check, so scan outcomes can wait for it while the
        // already-connected path skips it.
        val animationTimer = viewModelScope.async {
            // Simulate search animation.
            delay(5000)
        }
        minimumAnimationTimer = animationTimer

        // A null connectedNetwork makes both checks false, so the scan runs.
        val alreadyConnected = wifiNetworkManager.connectedNetwork?.startsWith("HNGRYnsite") == true || wifiNetworkManager.connectedNetwork?.startsWith("nsite_") == true

        if (alreadyConnected || assumeManualConnection) {
            onboardingStateMachine.transition(OnboardingEvent.OnConnected)
        } else {
            searchForCameras()
        }
    }

    private fun searchForCameras() {
        Log.i("Search for cameras.")

        // Timeout for no network found.
        val timer = viewModelScope.async {
            // About one minute, since delay takes milliseconds; the first scan callback cancels
            // it.
            delay(60000)
            wifiNetworkManager.stopScan()
            viewState.updateNow { it.copy(showNoNetworksFoundError = true) }
        }

        wifiNetworkManager.search { result ->
            timer.cancel()
            // Stops scanning on the first result so later callbacks do not repeat the handling.
            wifiNetworkManager.stopScan()

            when(result) {
                is WifiNetworkManager.ScanState.MissingPermission -> viewModelScope.launch {
                    minimumAnimationTimer?.await()
                    viewState.updateNow { it.copy(showMissingPermissionsError = true) }
                }
                is WifiNetworkManager.ScanState.ConnectionFailed -> viewModelScope.launch {
                    minimumAnimationTimer?.await()
                    viewState.updateNow { it.copy(showNoNetworksFoundError = true) }
                }
                is WifiNetworkManager.ScanState.Results -> viewModelScope.launch {
                    handleCameraSearchResult(result.networks)
                }
                else -> Unit
            }
        }
    }

    private suspend fun handleCameraSearchResult(networks: List<WifiNetwork>) {
        // Keeps only networks whose SSID starts with one of the same two prefixes used for the
        // connected-network check.
        val foundCameras = networks.filter {
            it.ssid.startsWith("HNGRYnsite") || it.ssid.startsWith("nsite_")
        }.toList()

        Log.d("Found cameras: $foundCameras")

        minimumAnimationTimer?.await()
        // Makes the state and state-machine updates on the main dispatcher after the wait.
        withContext(Dispatchers.Main) {
            // No match shows the error, one match connects to its SSID, and two or more pass the
            // whole list on.
            when (foundCameras.size) {
                0 -> viewState.updateNow { it.copy(showNoNetworksFoundError = true) }
                1 -> onboardingStateMachine.transition(OnboardingEvent.OnStartConnecting(foundCameras.first().ssid))
                else -> onboardingStateMachine.transition(OnboardingEvent.OnMultipleCamerasFound(foundCameras))
            }
        }
    }

    private companion object
}
