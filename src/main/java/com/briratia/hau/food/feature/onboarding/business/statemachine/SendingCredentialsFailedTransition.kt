/*
 * Moves from sending credentials to the failed state when the send fails, and nothing else
 * changes.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class SendingCredentialsFailedTransition(private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.SendingCredentials>) :
    (OnboardingState.SendingCredentials, OnboardingEvent.OnSendingCredentialsFailed) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {

    override fun invoke(
        oldState: OnboardingState.SendingCredentials,
        event: OnboardingEvent.OnSendingCredentialsFailed
    ): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        return with(state) {
            // The error here is always null because nothing is copied from the event. The
            // awaiting-onboarding failure transition differs, since it passes event.error along.
            oldState.transitionTo(
                OnboardingState.OnboardingFailed(error = null)
            )
        }
    }

}
