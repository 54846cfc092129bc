/*
 * Registers handlers for entered credentials and for cancel in the network-selection state, in the
 * same shape as the join-other-network state. Only the cancel transition gets the machine, and
 * this and this@with are the same builder here.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

internal class NetworkSelectionState(private val machine: CameraOnboardingStateMachine) :
    (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.NetworkSelection>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.NetworkSelection>) = with(state) {
        on<OnboardingEvent.OnNetworkCredentialsEntered>(NetworkSelectionCredentialsTransition(this))
        on<OnboardingEvent.OnCancelOnboarding>(NetworkSelectionCancelTransition(machine, this@with))
    }

}
