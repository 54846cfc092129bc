/*
 * Handles the failed state: retrying restarts from NotOnboarded rather than AwaitingOnboarding,
 * and cancelling resets the machine and returns it to its initial state. Other events are invalid
 * transitions.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

/**
 *  Defines state transitions for Onboarding failed state of state machine
 *  @see [OnboardingState.OnboardingFailed]
 */
internal class OnboardingFailedConfig(
    private val machine: CameraOnboardingStateMachine
) : (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.OnboardingFailed>) -> Unit {
    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.OnboardingFailed>) {
        with(state) {
            on<OnboardingEvent.OnRetryOnboarding> {
                transitionTo(OnboardingState.NotOnboarded)
            }
            on<OnboardingEvent.OnCancelOnboarding> {
                // As in the other cancel handlers, reset happens before the transition is
                // returned.
                machine.resetStateMachine()
                transitionTo(machine.initialState)
            }
        }
    }
}
