/*
 * Registers the handlers for the token-fetching state on the builder it is given; each handler
 * either updates the shared machine or only picks the next state.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

@Suppress("UNCHECKED_CAST")
class FetchingOnboardingTokenStateDefinition(private val machine: CameraOnboardingStateMachine): (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.FetchingOnboardingToken>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.FetchingOnboardingToken>) {
        with(state) {
            on<OnboardingEvent.OnNext> {
                // Cleared before either branch, so NotOnboarded's start handler takes the
                // CheckingPermissions path while the flag stays false.
                machine.needsToken = false
                if (machine.developmentSettings.showFakeCameraOnboarding) {
                    transitionTo(OnboardingState.FakeCameraOnboarding)
                } else {
                    transitionTo(OnboardingState.CheckingPermissions)
                }
            }
            on<OnboardingEvent.OnFetchTokenFail> { transitionTo(OnboardingState.PowerOn) }
            on<OnboardingEvent.OnCancelOnboarding> {
                // Same reset-then-initial-state order as the other cancel handlers.
                machine.resetStateMachine()
                transitionTo(machine.initialState)
            }
        }
    }
}
