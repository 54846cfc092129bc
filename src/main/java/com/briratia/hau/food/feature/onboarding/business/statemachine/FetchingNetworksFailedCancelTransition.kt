/*
 * Handles cancel after fetching networks failed: the owning machine is reset, and the machine is
 * sent back to its initial state.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class FetchingNetworksFailedCancelTransition(
    private val machine: CameraOnboardingStateMachine,
    private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.FetchingNetworksFailed>
) :
    (OnboardingState.FetchingNetworksFailed, OnboardingEvent.OnCancelOnboarding) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {

    override fun invoke(oldState: OnboardingState.FetchingNetworksFailed, event: OnboardingEvent.OnCancelOnboarding): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        // The reset runs before the returned transition is built, so machine.initialState is read
        // only after resetStateMachine has returned.
        machine.resetStateMachine()
        return with(state) { oldState.transitionTo(machine.initialState) }
    }
}
