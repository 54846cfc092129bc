/*
 * Maps a credentials-entered event in NetworkSelection to SendingCredentials holding the event's
 * credentials. The network list held by the source state is not carried into the new state.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

/**
 * Defines transitions event [OnboardingEvent.OnNetworkCredentialsEntered] from the [OnboardingState.NetworkSelection] state
 *
 * @see OnboardingState.NetworkSelection
 */
internal class NetworkSelectionCredentialsTransition(
    private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.NetworkSelection>
) : (OnboardingState.NetworkSelection, OnboardingEvent.OnNetworkCredentialsEntered) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {

    override fun invoke(
        onState: OnboardingState.NetworkSelection,
        event: OnboardingEvent.OnNetworkCredentialsEntered
    ): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> =
        with(state) { onState.transitionTo(OnboardingState.SendingCredentials(event.credentials)) }
}
