/*
 * Drives the Wi-Fi selection step of camera onboarding. It keeps dialog visibility and any pending
 * credentials in one LiveData, exposed through bindUI, and logs analytics for each user action.
 * Finished credentials go to the onboarding state machine. An open network is sent to the state
 * machine at once. An encrypted network first opens the password dialog and stores its SSID, so
 * that sendCredentials can complete it. The join-other-network path takes SSID and password
 * together in joinOtherNetwork. cancelOnboarding only disconnects through the network manager and
 * leaves the view state untouched.
 */
package com.briratia.hau.food.feature.onboarding.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.onboarding.business.analytics.OnboardingAnalyticsEvent
import com.briratia.hau.food.feature.onboarding.business.model.WifiCredentials
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingEvent
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingState
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.network.WifiNetwork
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager

class CameraOnboardingNetworkSelectionViewModel(
    private val onboardingStateMachine: OnboardingStateMachineInterface,
    private val wifiNetworkManager: WifiNetworkManager,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Starts with no dialog shown and no network chosen. Every change goes through updateNow with
     * a copy, so fields that a copy does not name keep their earlier values.
     */
    private val viewState = MutableLiveData(
        NetworkSelectionViewState(
            showPasswordDialog = false,
            showJoinOtherNetworkDialog = false,
            selectedNetworkCredentials = null
        )
    )

    fun bindUI(): LiveData<NetworkSelectionViewState> = viewState

    fun onNetworkSelected(network: WifiNetwork, timestamp: Long) {
        analytics.logEvent(OnboardingAnalyticsEvent.WifiSelectEvent(timestamp))

        // An encrypted network keeps a credential with a null password until sendCredentials
        // supplies one. An unencrypted network skips the dialog and is sent with an empty
        // password.
        if (network.isEncrypted()) {
            viewState.updateNow {
                it.copy(
                    showPasswordDialog = true,
                    selectedNetworkCredentials = WifiCredentials(network.ssid, null)
                )
            }
        } else {
            analytics.logEvent(
                OnboardingAnalyticsEvent.ViewEvent(
                    OnboardingState.NetworkSelection(emptyList()),
                    timestamp
                )
            )
            onboardingStateMachine.transition(
                OnboardingEvent.OnNetworkCredentialsEntered(
                    WifiCredentials(network.ssid, "")
                )
            )
        }
    }

    /**
     * Order matters here. Analytics are logged first, then the dialog is hidden and the password
     * stored, then the stored SSID is paired with this password and sent. If no network was
     * selected beforehand, selectedNetworkCredentials is null and no transition is made.
     */
    fun sendCredentials(password: String, timestamp: Long, viewTimestamp: Long) {
        sendAnalyticsEvents(false, timestamp, viewTimestamp)

        viewState.updateNow {
            it.copy(
                showPasswordDialog = false,
                selectedNetworkCredentials = it.selectedNetworkCredentials?.copy(password = password)
            )
        }
        viewState.value?.selectedNetworkCredentials?.let { wifiCredentials ->
            onboardingStateMachine.transition(
                OnboardingEvent.OnNetworkCredentialsEntered(
                    wifiCredentials.copy(password = password)
                )
            )
        }
    }

    fun onJoinOtherNetworkTapped(timestamp: Long) {
        analytics.logEvent(OnboardingAnalyticsEvent.WifiJoinOtherEvent(timestamp, false))
        viewState.updateNow { it.copy(showJoinOtherNetworkDialog = true) }
    }

    fun joinOtherNetwork(ssid: String, password: String, timestamp: Long, viewTimestamp: Long) {
        sendAnalyticsEvents(true, timestamp, viewTimestamp)
        viewState.updateNow { it.copy(showJoinOtherNetworkDialog = false) }
        onboardingStateMachine.transition(OnboardingEvent.OnNetworkCredentialsEntered(WifiCredentials(ssid, password)))
    }

    fun dismissDialog(isOtherNetwork: Boolean, timestamp: Long) {
        analytics.logEvent(
            OnboardingAnalyticsEvent.WifiCredentialsCancelEvent(isOtherNetwork, timestamp)
        )
        analytics.logEvent(
            OnboardingAnalyticsEvent.WifiCredentialsViewEvent(isOtherNetwork, timestamp)
        )
        // Both flags are cleared whatever isOtherNetwork says, and selectedNetworkCredentials
        // stays in place.
        viewState.updateNow { it.copy(showPasswordDialog = false, showJoinOtherNetworkDialog = false)}
    }

    fun cancelOnboarding() {
        wifiNetworkManager.disconnect()
    }

    fun onShowPasswordClicked(showPassword: Boolean) {
        analytics.logEvent(OnboardingAnalyticsEvent.WifiCredentialsShowPasswordEvent(showPassword))
    }

    /**
     * Shared by both connect paths. isOtherNetwork is true for manual SSID entry and false for a
     * listed network, and the view event uses viewTimestamp rather than timestamp.
     */
    private fun sendAnalyticsEvents(isOtherNetwork: Boolean, timestamp: Long, viewTimestamp: Long) {
        analytics.logEvent(OnboardingAnalyticsEvent.WifiCredentialsConnectEvent(isOtherNetwork, timestamp))
        analytics.logEvent(OnboardingAnalyticsEvent.WifiCredentialsViewEvent(isOtherNetwork, timestamp))
        analytics.logEvent(OnboardingAnalyticsEvent.ViewEvent(OnboardingState.NetworkSelection(emptyList()), viewTimestamp))
    }

    data class NetworkSelectionViewState(
        val showPasswordDialog: Boolean,
        val showJoinOtherNetworkDialog: Boolean,
        val selectedNetworkCredentials: WifiCredentials?
    )

}
