/*
 * Handles a successful credential send by moving to the awaiting-onboarding state, where the
 * success and failure of onboarding are handled next. The event's contents are never read, and the
 * target is one shared object rather than a new instance.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class SendingCredentialsSuccessTransition(private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.SendingCredentials>) :
    (OnboardingState.SendingCredentials, OnboardingEvent.OnSendingCredentialsSuccess) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {

    override fun invoke(
        oldState: OnboardingState.SendingCredentials,
        event: OnboardingEvent.OnSendingCredentialsSuccess
    ): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        return with(state) {
            oldState.transitionTo(
                OnboardingState.AwaitingOnboarding
            )
        }
    }

}
