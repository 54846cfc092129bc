/*
 * Handles cancel while credentials are being sent: the owning machine is reset, and then a
 * transition back to its initial state is returned. The reset happens while the transition is
 * being handled, before machine.initialState is read as the target.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class SendingCredentialsCancelTransition(
    private val machine: CameraOnboardingStateMachine,
    private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.SendingCredentials>
) :
    (OnboardingState.SendingCredentials, OnboardingEvent.OnCancelOnboarding) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {

    override fun invoke(oldState: OnboardingState.SendingCredentials, event: OnboardingEvent.OnCancelOnboarding): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        machine.resetStateMachine()
        return with(state) { oldState.transitionTo(machine.initialState) }
    }
}
