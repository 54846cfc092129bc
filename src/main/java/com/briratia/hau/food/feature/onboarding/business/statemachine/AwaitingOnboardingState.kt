/*
 * Registers the two events that the awaiting-onboarding state reacts to, success and failure, each
 * with its own transition object built around this builder. Cancel and other events get no handler
 * in this state.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class AwaitingOnboardingState :
    (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.AwaitingOnboarding>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.AwaitingOnboarding>) = with(state) {
        on<OnboardingEvent.OnOnboardingSuccess>(
            AwaitingOnboardingSuccessTransition(this)
        )
        on<OnboardingEvent.OnOnboardingFailed>(
            AwaitingOnboardingFailedTransition(
                state = this@with
            )
        )
    }

}
