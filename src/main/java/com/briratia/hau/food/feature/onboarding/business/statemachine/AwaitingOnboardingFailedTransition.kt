/*
 * Handles a failure event that arrives while onboarding is being awaited, and moves to the failed
 * state with the event's error kept. The builder is captured at construction so that its
 * transitionTo helper can be called inside invoke.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class AwaitingOnboardingFailedTransition(private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.AwaitingOnboarding>) :
    (OnboardingState.AwaitingOnboarding, OnboardingEvent.OnOnboardingFailed) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {

    override fun invoke(
        oldState: OnboardingState.AwaitingOnboarding,
        event: OnboardingEvent.OnOnboardingFailed
    ): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        return with(state) {
            oldState.transitionTo(
                OnboardingState.OnboardingFailed(error = event.error)
            )
        }
    }

}
