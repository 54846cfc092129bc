/*
 * Registers SearchingForCameras transitions, branching on what the search reports: a connection
 * start goes to Connecting, several found cameras go to CameraSelection with their networks, an
 * existing connection goes to FetchingNetworks, and cancelling returns to the owner's initial
 * state.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

internal class SearchingForCamerasDefinition(private val owner: CameraOnboardingStateMachine) {
    operator fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.SearchingForCameras>) {
        state.apply {
            on<OnboardingEvent.OnStartConnecting> {
                transitionTo(OnboardingState.Connecting(it.ssid))
            }
            on<OnboardingEvent.OnMultipleCamerasFound> {
                // Passes the event's networks on as CameraSelection's payload.
                transitionTo(OnboardingState.CameraSelection(networks = it.networks))
            }
            on<OnboardingEvent.OnConnected> {
                transitionTo(OnboardingState.FetchingNetworks)
            }
            on<OnboardingEvent.OnCancelOnboarding> {
                owner.resetStateMachine()
                transitionTo(owner.initialState)
            }
        }
    }
}
