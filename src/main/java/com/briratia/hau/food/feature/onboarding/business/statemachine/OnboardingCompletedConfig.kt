/*
 * Gives the completed state a single way out: exiting resets the machine and returns it to its
 * initial state, so every other event is an invalid transition that TransitionLogger reports as an
 * error.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

/**
 *  Defines state transitions for Onboarding completed state of state machine
 *  @see [OnboardingState.OnboardingCompleted]
 */
internal class OnboardingCompletedConfig(
    private val machine: CameraOnboardingStateMachine
) : (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.OnboardingCompleted>) -> Unit {
    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.OnboardingCompleted>) {
        with(state) {
            on<OnboardingEvent.OnExitOnboarding> {
                // Reset precedes the transition here too.
                machine.resetStateMachine()
                transitionTo(machine.initialState)
            }
        }
    }
}
