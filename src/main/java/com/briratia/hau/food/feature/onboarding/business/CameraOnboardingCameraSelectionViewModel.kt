/*
 * Turns the user's choice of a camera network into an OnStartConnecting event carrying that ssid,
 * so the onboarding state machine decides which step follows.
 */
package com.briratia.hau.food.feature.onboarding.business

import androidx.lifecycle.ViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingEvent
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface

class CameraOnboardingCameraSelectionViewModel(
    private val onboardingStateMachine: OnboardingStateMachineInterface
) : ViewModel() {
    fun onCameraSelected(ssid: String) {
        onboardingStateMachine.transition(OnboardingEvent.OnStartConnecting(ssid))
    }
}
