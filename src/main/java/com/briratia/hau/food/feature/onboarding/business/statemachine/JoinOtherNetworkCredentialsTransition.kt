/*
 * Handles entered credentials while joining another network and moves to the sending-credentials
 * state, carrying event.credentials into it unchanged. The builder is held so that its
 * transitionTo helper, a member of the builder, can be reached through with inside invoke.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class JoinOtherNetworkCredentialsTransition(private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.JoinOtherNetwork>) :
    (OnboardingState.JoinOtherNetwork, OnboardingEvent.OnNetworkCredentialsEntered) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {

    override fun invoke(oldState: OnboardingState.JoinOtherNetwork, event: OnboardingEvent.OnNetworkCredentialsEntered): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        return with(state) {
            oldState.transitionTo(
                OnboardingState.SendingCredentials(credentials = event.credentials)
            )
        }
    }

}
