/*
 * Gives the fetching-failed state two exits: retry, which needs only the builder, and cancel,
 * which also takes the machine so that it can reset it. Both get the same builder, because this
 * and this@with name one receiver here.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

internal class FetchingNetworksFailedState(private val machine: CameraOnboardingStateMachine) :
    (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.FetchingNetworksFailed>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.FetchingNetworksFailed>) = with(state) {
        on<OnboardingEvent.OnRetryOnboarding>(FetchingNetworksFailedRetryTransition(this))
        on<OnboardingEvent.OnCancelOnboarding>(FetchingNetworksFailedCancelTransition(machine, this@with))
    }

}
