/*
 * Turns a success event received while onboarding is awaited into a move to the completed state.
 * The event's contents are never read, and the target is one shared object rather than a new
 * instance.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class AwaitingOnboardingSuccessTransition(private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.AwaitingOnboarding>) :
    (OnboardingState.AwaitingOnboarding, OnboardingEvent.OnOnboardingSuccess) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {

    override fun invoke(oldState: OnboardingState.AwaitingOnboarding, event: OnboardingEvent.OnOnboardingSuccess): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        return with(state) {
            oldState.transitionTo(
                OnboardingState.OnboardingCompleted
            )
        }
    }

}
