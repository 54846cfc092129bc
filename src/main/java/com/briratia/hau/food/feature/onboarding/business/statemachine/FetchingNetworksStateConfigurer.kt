/*
 * Configures the FetchingNetworks state of the onboarding graph. A found-networks event moves to
 * NetworkSelection carrying the event's networks, and a no-networks event moves to
 * JoinOtherNetwork. A fetch failure moves to FetchingNetworksFailed, and cancellation resets the
 * token flag before returning to the machine's initial state.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

/**
 * Defines transitions starting from the [OnboardingState.FetchingNetworks] state
 *
 * @see OnboardingState.FetchingNetworks
 */
internal class FetchingNetworksStateConfigurer(private val machine: CameraOnboardingStateMachine) :
    (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.FetchingNetworks>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.FetchingNetworks>) {
        with(state) {
            on<OnboardingEvent.OnCameraNetworksFound> { transitionTo(OnboardingState.NetworkSelection(it.networks)) }
            on<OnboardingEvent.OnNoCameraNetworksFound> { transitionTo(OnboardingState.JoinOtherNetwork) }
            on<OnboardingEvent.OnCameraNetworkFetchFailed> { transitionTo(OnboardingState.FetchingNetworksFailed) }
            on<OnboardingEvent.OnCancelOnboarding> {
                // The reset runs before transitionTo, and initialState is read each time the event
                // is handled, not when the graph is built.
                machine.resetStateMachine()
                transitionTo(machine.initialState)
            }
        }
    }
}
