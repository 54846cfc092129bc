/*
 * Maps each event accepted while awaiting onboarding to its next state; success and failure go to
 * separate transition objects that receive this state's builder, while reconnect failure and
 * cancel are handled inline.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

/**
 *  Defines state transitions for Awaiting Onboarding state of state machine
 *  @see [OnboardingState.AwaitingOnboarding]
 */
internal class AwaitingOnboardingConfig(
    private val machine: CameraOnboardingStateMachine
) : (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.AwaitingOnboarding>) -> Unit {
    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.AwaitingOnboarding>) {
        with(state) {
            // Events not registered here count as invalid transitions.
            on<OnboardingEvent.OnOnboardingSuccess>(AwaitingOnboardingSuccessTransition(state))
            on<OnboardingEvent.OnOnboardingFailed>(AwaitingOnboardingFailedTransition(state))
            on<OnboardingEvent.OnFailedToReconnect> {
                transitionTo(OnboardingState.NoInternetConnection)
            }
            on<OnboardingEvent.OnCancelOnboarding> {
                // Reset runs inside the handler, before the transition to the initial state is
                // returned.
                machine.resetStateMachine()
                transitionTo(machine.initialState)
            }
        }
    }
}
