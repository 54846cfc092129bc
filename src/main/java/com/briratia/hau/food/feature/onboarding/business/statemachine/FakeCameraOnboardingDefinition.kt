/*
 * Registers FakeCameraOnboarding transitions on the graph builder handed to invoke: OnNext
 * continues to AwaitingOnboarding, matching CheckingPermissions, and OnCancelOnboarding resets the
 * owner, then returns to its initial state.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

internal class FakeCameraOnboardingDefinition(private val owner: CameraOnboardingStateMachine) {
    operator fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.FakeCameraOnboarding>) {
        state.apply {
            on<OnboardingEvent.OnNext> {
                transitionTo(OnboardingState.AwaitingOnboarding)
            }
            on<OnboardingEvent.OnCancelOnboarding> {
                owner.resetStateMachine()
                transitionTo(owner.initialState)
            }
        }
    }
}
