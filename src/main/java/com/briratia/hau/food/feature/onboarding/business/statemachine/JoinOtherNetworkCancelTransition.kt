/*
 * Handles cancel while joining another network. resetStateMachine is called on the owning machine
 * first, and only then is the transition to machine.initialState built and returned, so the
 * initial state is read after the reset.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class JoinOtherNetworkCancelTransition(
    private val machine: CameraOnboardingStateMachine,
    private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.JoinOtherNetwork>
) :
    (OnboardingState.JoinOtherNetwork, OnboardingEvent.OnCancelOnboarding) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {

    override fun invoke(oldState: OnboardingState.JoinOtherNetwork, event: OnboardingEvent.OnCancelOnboarding): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        machine.resetStateMachine()
        return with(state) { oldState.transitionTo(machine.initialState) }
    }
}
