/*
 * Handles a retry after fetching networks failed by moving to the not-onboarded state. Unlike the
 * cancel transition for the same state, it calls nothing on the machine and reads nothing from the
 * event.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

internal class FetchingNetworksFailedRetryTransition(
    private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.FetchingNetworksFailed>
) :
    (OnboardingState.FetchingNetworksFailed, OnboardingEvent.OnRetryOnboarding) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {

    override fun invoke(oldState: OnboardingState.FetchingNetworksFailed, event: OnboardingEvent.OnRetryOnboarding): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        return with(state) {
            oldState.transitionTo(
                OnboardingState.NotOnboarded
            )
        }
    }

}
