/*
 * Moves permission checking on to SearchingForCameras when a next event arrives; the event itself
 * is not read.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class CheckingPermissionsOnNext(private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.CheckingPermissions>): (OnboardingState.CheckingPermissions, OnboardingEvent.OnNext) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
    /**
     * Needs only the builder, not the machine, since no shared state is touched.
     */
    override fun invoke(from: OnboardingState.CheckingPermissions, event: OnboardingEvent.OnNext) = with(state) { from.transitionTo(OnboardingState.SearchingForCameras) }
}
