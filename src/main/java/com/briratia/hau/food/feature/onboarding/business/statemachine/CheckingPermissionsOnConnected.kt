/*
 * Moves permission checking to FetchingNetworks on a connected event, without reading the event.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class CheckingPermissionsOnConnected(private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.CheckingPermissions>): (OnboardingState.CheckingPermissions, OnboardingEvent.OnConnected) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
    /**
     * with(state) is needed because transitionTo is declared inside the definition builder, not on
     * the state.
     */
    override fun invoke(from: OnboardingState.CheckingPermissions, event: OnboardingEvent.OnConnected) = with(state) { from.transitionTo(OnboardingState.FetchingNetworks) }
}
