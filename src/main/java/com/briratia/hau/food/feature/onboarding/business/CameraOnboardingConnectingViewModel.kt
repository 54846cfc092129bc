/*
 * Drives the Wi-Fi connection step of camera onboarding. connectToCamera starts a scan with a 60
 * second timer and reacts to each scan callback by connecting, stopping the scan, or sending
 * OnConnected or OnConnectionFailed to the state machine. The timer or a failed connection sets
 * the error flag that bindUI exposes. onErrorDialogDismissed clears that flag and then picks the
 * next event based on the current network.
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
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraOnboardingConnectingViewModel(
    private val onboardingStateMachine: OnboardingStateMachineInterface,
    private val wifiNetworkManager: WifiNetworkManager
) : ViewModel() {

    /**
     * Starts with no error shown; only the timer, a ConnectionFailed callback and
     * onErrorDialogDismissed change it.
     */
    private val viewState = MutableLiveData(ConnectingViewState(showConnectionFailedError = false))

    /**
     * This is a getter, not a stored value: each read starts a new timer coroutine in
     * viewModelScope, so a caller must keep the instance it read in order to cancel it.
     */
    private val timeoutJob: Deferred<Unit>
        get() = viewModelScope.async {
            delay(60_000)
            wifiNetworkManager.stopScan()
            viewState.updateNow { it.copy(showConnectionFailedError = true) }
        }

    // True if the device is already on one of the camera networks
    private val isAlreadyConnected: Boolean
        get() = wifiNetworkManager.connectedNetwork?.startsWith("HNGRYnsite") == true ||
            wifiNetworkManager.connectedNetwork?.startsWith("nsite_") == true

    data class ConnectingViewState(val showConnectionFailedError: Boolean)

    fun bindUI(): LiveData<ConnectingViewState> = viewState

    /**
     * Method used to connect to the selected camera ssid.
     */
    fun connectToCamera(ssid: String) {
        // Read once so the callback cancels the same timer started here; a second read would start
        // another timer.
        val job = timeoutJob
        // The first callback of any kind cancels the timer, so the timeout fires only if no scan
        // state arrives within 60 seconds.
        wifiNetworkManager.search { scanState ->
            job.cancel()

            when (scanState) {
                is WifiNetworkManager.ScanState.MissingPermission -> {
                    wifiNetworkManager.stopScan()
                    onboardingStateMachine.transition(OnboardingEvent.OnConnectionFailed)
                }
                is WifiNetworkManager.ScanState.Results -> {
                    // If the device is already on the chosen network, nothing happens. Otherwise
                    // it connects only when the scan lists that exact ssid, and gives up if it
                    // does not.
                    if (wifiNetworkManager.connectedNetwork != ssid) {
                        if (scanState.networks.any { it.ssid == ssid }) {
                            wifiNetworkManager.connect(ssid)
                        } else {
                            wifiNetworkManager.stopScan()
                            onboardingStateMachine.transition(OnboardingEvent.OnConnectionFailed)
                        }
                    }
                }
                is WifiNetworkManager.ScanState.Connected -> {
                    wifiNetworkManager.stopScan()
                    if (wifiNetworkManager.connectedNetwork != ssid) {
                        onboardingStateMachine.transition(OnboardingEvent.OnConnectionFailed)
                    } else if (wifiNetworkManager.connectedNetwork == ssid) {
                        Log.d("Connection established: ${wifiNetworkManager.connectedNetwork}")
                        onboardingStateMachine.transition(OnboardingEvent.OnConnected)
                    }
                }
                is WifiNetworkManager.ScanState.ConnectionFailed -> {
                    wifiNetworkManager.stopScan()

                    // The error flag is changed on the main dispatcher, not on whichever thread
                    // runs the callback.
                    viewModelScope.launch(Dispatchers.Main) {
                        viewState.updateNow { it.copy(showConnectionFailedError = true) }
                    }
                }
            }
        }
    }

    fun onErrorDialogDismissed() {
        viewState.updateNow { it.copy(showConnectionFailedError = false) }

        // Any network matching either camera prefix counts, not only the chosen ssid. With no
        // connected network both checks are false, and OnConnectionFailed is sent.
        if (isAlreadyConnected) {
            Log.d("Connection established manually.")
            onboardingStateMachine.transition(OnboardingEvent.OnConnected)
        } else {
            onboardingStateMachine.transition(OnboardingEvent.OnConnectionFailed)
        }
    }
}
