package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

/**
 *  Implementation of transition from [OnboardingState.PowerOn] state to the initial state of the state machine
 *
 * @property machine CameraOnboardingStateMachine instance
 * @property state PowerOn state builder
 * @constructor Create PowerOnCancelTransition
 */
internal class PowerOnCancelTransition(
    private val machine: CameraOnboardingStateMachine,
    private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.PowerOn>,
) : (OnboardingState.PowerOn, OnboardingEvent.OnCancelOnboarding) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
    /**
     * Handler for OnCancelOnboarding in PowerOn; the parameter is the current PowerOn state, not
     * the machine's initial state.
     */
    override fun invoke(
        initialState: OnboardingState.PowerOn,
        event: OnboardingEvent.OnCancelOnboarding
    ): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        // The reset runs before machine.initialState is read for the target.
        machine.resetStateMachine()
        return with(state) { initialState.transitionTo(machine.initialState) }
    }
}
