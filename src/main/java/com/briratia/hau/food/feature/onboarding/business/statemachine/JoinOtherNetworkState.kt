/*
 * Registers what the join-other-network state reacts to: entered credentials lead toward sending
 * them, and cancel resets the machine. The machine reference is kept only to pass to the cancel
 * transition, because the credentials transition needs just the builder.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class JoinOtherNetworkState(private val machine: CameraOnboardingStateMachine) :
    (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.JoinOtherNetwork>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.JoinOtherNetwork>) = with(state) {
        on<OnboardingEvent.OnNetworkCredentialsEntered>(
            JoinOtherNetworkCredentialsTransition(this),
        )
        on<OnboardingEvent.OnCancelOnboarding>(JoinOtherNetworkCancelTransition(machine, this@with))
    }

}
