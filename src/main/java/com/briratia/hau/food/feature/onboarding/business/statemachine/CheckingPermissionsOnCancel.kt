/*
 * Turns a cancel during permission checking into a reset of the shared onboarding machine, then a
 * transition to its initial state.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class CheckingPermissionsOnCancel(private val machine: CameraOnboardingStateMachine, private val state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.CheckingPermissions>): (OnboardingState.CheckingPermissions, OnboardingEvent.OnCancelOnboarding) -> StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
    override fun invoke(from: OnboardingState.CheckingPermissions, event: OnboardingEvent.OnCancelOnboarding): StateMachine.Graph.State.TransitionTo<OnboardingState, Any> {
        machine.resetStateMachine()
        // initialState is read after the reset runs, so the target reflects any change the reset
        // makes.
        return with(state) { from.transitionTo(machine.initialState) }
    }
}
