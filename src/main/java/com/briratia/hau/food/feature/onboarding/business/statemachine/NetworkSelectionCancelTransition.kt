/*
 * Handles cancellation in NetworkSelection as a function taking the source state and event. It
 * first sets needsToken back to true through resetStateMachine, then returns a transition to
 * whatever initialState the machine holds at that moment.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

/**
 * Resets the machine and returns to its initial state when onboarding is cancelled
 * from the [OnboardingState.NetworkSelection] state
 */
internal class NetworkSelectionCancelTransition(
    private val machine: CameraOnboardingStateMachine,
    private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.NetworkSelection>
) : (OnboardingState.NetworkSelection, OnboardingEvent.OnCancelOnboarding) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {

    override fun invoke(
        onState: OnboardingState.NetworkSelection,
        event: OnboardingEvent.OnCancelOnboarding
    ): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        machine.resetStateMachine()
        // transitionTo is an extension declared inside the state builder, so the call needs the
        // captured builder as its receiver.
        return with(state) { onState.transitionTo(machine.initialState) }
    }
}
