/*
 * Configures the Unboxing state, which is also the machine's default initialState. OnNext advances
 * to PowerOn, and cancellation resets needsToken before going to initialState.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

/**
 * Defines transitions starting from the [OnboardingState.Unboxing] state
 *
 * @see OnboardingState.Unboxing
 */
internal class UnboxingStateConfigurer(private val machine: CameraOnboardingStateMachine) :
    (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.Unboxing>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.Unboxing>) {
        with(state) {
            on<OnboardingEvent.OnNext> { transitionTo(OnboardingState.PowerOn) }
            on<OnboardingEvent.OnCancelOnboarding> {
                machine.resetStateMachine()
                // With the default initialState, this cancel is a transition from Unboxing back to
                // Unboxing.
                transitionTo(machine.initialState)
            }
        }
    }
}
