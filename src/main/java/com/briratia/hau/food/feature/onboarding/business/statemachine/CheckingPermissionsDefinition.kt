/*
 * Registers CheckingPermissions transitions: OnNext leads to AwaitingOnboarding, OnConnected skips
 * to FetchingNetworks, and cancelling returns to the owner's initial state.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

internal class CheckingPermissionsDefinition(private val owner: CameraOnboardingStateMachine) {
    operator fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.CheckingPermissions>) {
        state.apply {
            on<OnboardingEvent.OnNext> {
                transitionTo(OnboardingState.AwaitingOnboarding)
            }
            on<OnboardingEvent.OnConnected> {
                transitionTo(OnboardingState.FetchingNetworks)
            }
            on<OnboardingEvent.OnCancelOnboarding> {
                // Runs before the move to initialState, and only when this state accepts the
                // cancel.
                owner.resetStateMachine()
                transitionTo(owner.initialState)
            }
        }
    }
}
