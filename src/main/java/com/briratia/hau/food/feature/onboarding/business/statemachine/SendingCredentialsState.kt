/*
 * Registers the three outcomes of sending credentials: success moves on to awaiting onboarding,
 * failure moves to the failed state, and cancel resets the machine. The first two need only the
 * builder, while cancel also needs the machine for its reset.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

class SendingCredentialsState(private val machine: CameraOnboardingStateMachine) :
    (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.SendingCredentials>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.SendingCredentials>) = with(state) {
        on<OnboardingEvent.OnSendingCredentialsSuccess>(
            SendingCredentialsSuccessTransition(this)
        )
        on<OnboardingEvent.OnSendingCredentialsFailed>(
            SendingCredentialsFailedTransition(this)
        )
        on<OnboardingEvent.OnCancelOnboarding>(SendingCredentialsCancelTransition(machine, this@with))
    }

}
