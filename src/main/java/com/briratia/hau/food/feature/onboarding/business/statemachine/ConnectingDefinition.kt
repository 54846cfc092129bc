/*
 * Gives Connecting a single way out: OnConnected moves to FetchingNetworks. It registers no cancel
 * handler, so OnCancelOnboarding and every other event leave Connecting unchanged.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

internal class ConnectingDefinition(private val owner: CameraOnboardingStateMachine) {
    operator fun invoke(state: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>.StateDefinitionBuilder<OnboardingState.Connecting>) {
        state.apply {
            on<OnboardingEvent.OnConnected> {
                transitionTo(OnboardingState.FetchingNetworks)
            }
        }
    }
}
