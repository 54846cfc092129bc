/*
 * Registers the CameraSelection state's transitions on a Tinder state machine graph builder passed
 * to invoke; any event without a handler here leaves the state unchanged.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

internal class CameraSelectionDefinition(private val owner: CameraOnboardingStateMachine) {
    operator fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.CameraSelection>) {
        state.apply {
            on<OnboardingEvent.OnCancelOnboarding> {
                owner.resetStateMachine()
                transitionTo(owner.initialState)
            }
            on<OnboardingEvent.OnStartConnecting> {
                // Carries the chosen ssid into Connecting.
                transitionTo(OnboardingState.Connecting(it.ssid))
            }
        }
    }
}
