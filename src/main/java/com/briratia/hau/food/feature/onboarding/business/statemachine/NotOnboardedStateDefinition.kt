/*
 * Handles the not-onboarded state, where starting onboarding branches on the machine's needsToken
 * flag and cancelling resets the machine.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

@Suppress("UNCHECKED_CAST")
class NotOnboardedStateDefinition(private val machine: CameraOnboardingStateMachine): (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.NotOnboarded>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.NotOnboarded>) {
        with(state) {
            on<OnboardingEvent.OnStartOnboarding>() {
                // The token state's next handler sets this false, so once a fetch succeeds later
                // starts go straight to CheckingPermissions while it stays false.
                if (machine.needsToken) {
                    transitionTo(OnboardingState.FetchingOnboardingToken)
                } else {
                    transitionTo(OnboardingState.CheckingPermissions)
                }
            }
            on<OnboardingEvent.OnCancelOnboarding> {
                machine.resetStateMachine()
                transitionTo(machine.initialState)
            }
        }
    }
}
