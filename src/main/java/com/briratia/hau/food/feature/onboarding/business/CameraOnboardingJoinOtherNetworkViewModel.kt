/*
 * Drives the "join other network" dialog. Tapping opens it through a LiveData view state, and
 * dismissing it or sending credentials closes it again. Each step logs analytics events stamped
 * with the caller's timestamps. Only sendCredentials moves the onboarding state machine on, by
 * wrapping the typed SSID and password into credentials. Cancelling disconnects the Wi-Fi manager
 * without touching the dialog state.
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
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager

class CameraOnboardingJoinOtherNetworkViewModel(
    private val onboardingStateMachine: OnboardingStateMachineInterface,
    private val wifiNetworkManager: WifiNetworkManager,
    private val analytics: Analytics
) : ViewModel() {

    data class JoinOtherNetworkViewState(
        val showJoinNetworkDialog: Boolean
    )

    /**
     * Starts with the dialog hidden, and bindUI exposes this same object read-only so the UI
     * observes each updateNow copy.
     */
    private val viewState = MutableLiveData(
        JoinOtherNetworkViewState(
            showJoinNetworkDialog = false
        )
    )

    fun bindUI(): LiveData<JoinOtherNetworkViewState> = viewState

    fun cancelOnboarding() {
        wifiNetworkManager.disconnect()
    }

    /**
     * Dismissal is logged both as a cancel and as the end of the credentials view, and both events
     * share one timestamp.
     */
    fun dismissDialog(timestamp: Long) {
        analytics.logEvent(OnboardingAnalyticsEvent.WifiCredentialsCancelEvent(true, timestamp))
        analytics.logEvent(OnboardingAnalyticsEvent.WifiCredentialsViewEvent(true, timestamp))
        viewState.updateNow { it.copy(showJoinNetworkDialog = false) }
    }

    fun onJoinOtherNetworkTapped(timestamp: Long) {
        analytics.logEvent(OnboardingAnalyticsEvent.WifiJoinOtherEvent(timestamp, true))
        viewState.updateNow { it.copy(showJoinNetworkDialog = true) }
    }

    fun onShowPasswordClicked() {
        analytics.logEvent(OnboardingAnalyticsEvent.WifiCredentialsShowPasswordEvent(true))
    }

    /**
     * timestamp stamps the connect and credentials-view events, while viewTimestamp stamps the
     * screen view event for JoinOtherNetwork.
     */
    fun sendCredentials(
        ssid: String,
        password: String,
        timestamp: Long,
        viewTimestamp: Long
    ) {
        analytics.logEvent(OnboardingAnalyticsEvent.WifiCredentialsConnectEvent(true, timestamp))
        analytics.logEvent(OnboardingAnalyticsEvent.WifiCredentialsViewEvent(true, timestamp))
        analytics.logEvent(OnboardingAnalyticsEvent.ViewEvent(OnboardingState.JoinOtherNetwork, viewTimestamp))
        // The dialog is hidden before the transition is sent, so the view state is already closed
        // when the state machine receives the credentials.
        viewState.updateNow { it.copy(showJoinNetworkDialog = false) }
        val credentials = WifiCredentials(
            ssid = ssid,
            password = password
        )
        onboardingStateMachine.transition(OnboardingEvent.OnNetworkCredentialsEntered(credentials))
    }

}
