/*
 * Lets the no-internet state either retry, which goes back to AwaitingOnboarding, or cancel, which
 * resets the machine and returns it to its initial state; any other event yields an invalid
 * transition.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

/**
 *  Defines state transitions for No Internet Connection state of state machine
 *  @see [OnboardingState.NoInternetConnection]
 */
internal class NoInternetConnectionConfig(
    private val machine: CameraOnboardingStateMachine
) : (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.NoInternetConnection>) -> Unit {
    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.NoInternetConnection>) {
        with(state) {
            on<OnboardingEvent.OnRetryOnboarding> {
                transitionTo(OnboardingState.AwaitingOnboarding)
            }
            on<OnboardingEvent.OnCancelOnboarding> {
                // Reset is called before the initial-state transition is returned, matching the
                // cancel handling of the other states.
                machine.resetStateMachine()
                transitionTo(machine.initialState)
            }
        }
    }
}
