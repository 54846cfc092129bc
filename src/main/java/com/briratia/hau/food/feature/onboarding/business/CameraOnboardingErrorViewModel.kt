/*
 * Handles the two exits from the onboarding error screen. Cancelling only drops the Wi-Fi
 * connection through the network manager. Retrying records an analytics event with the given
 * duration and then sends OnRetryOnboarding to the state machine.
 */
package com.briratia.hau.food.feature.onboarding.business

import androidx.lifecycle.ViewModel
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.onboarding.business.analytics.OnboardingAnalyticsEvent
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingEvent
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager

class CameraOnboardingErrorViewModel(
    private val onboardingStateMachine: OnboardingStateMachineInterface,
    private val wifiNetworkManager: WifiNetworkManager,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * No state machine event is sent here.
     */
    fun cancelOnboarding() {
        wifiNetworkManager.disconnect()
    }

    fun retryOnboarding(durationMillis: Long) {
        analytics.logEvent(OnboardingAnalyticsEvent.ErrorOkEvent(durationMillis))
        onboardingStateMachine.transition(OnboardingEvent.OnRetryOnboarding)
    }
}
