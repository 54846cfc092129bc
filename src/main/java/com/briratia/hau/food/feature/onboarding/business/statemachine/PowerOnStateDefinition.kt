/*
 * Gives the power-on step its forward, back and cancel moves; only cancel touches the shared
 * machine, resetting it before reading its initial state.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

@Suppress("UNCHECKED_CAST")
class PowerOnStateDefinition(private val machine: CameraOnboardingStateMachine): (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.PowerOn>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.PowerOn>) {
        with(state) {
            on<OnboardingEvent.OnCancelOnboarding> {
                machine.resetStateMachine()
                transitionTo(machine.initialState)
            }
            on<OnboardingEvent.OnNext> {
                // PowerOn is also where a failed token fetch lands, so a next from here retries
                // through NotOnboarded.
                transitionTo(OnboardingState.NotOnboarded)
            }
            on<OnboardingEvent.OnBack> { transitionTo(OnboardingState.Unboxing) }
        }
    }
}
