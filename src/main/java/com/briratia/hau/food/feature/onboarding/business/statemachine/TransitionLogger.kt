/*
 * Listens to every transition of the onboarding machine, logging it and forwarding valid ones to
 * the machine's consumers.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.briratia.hau.food.core.log.Log
import com.tinder.StateMachine

internal class TransitionLogger(
    private val machine: CameraOnboardingStateMachine
) : (StateMachine.Transition<OnboardingState, OnboardingEvent, Any>) -> Unit {
    override fun invoke(
        transition: StateMachine.Transition<OnboardingState, OnboardingEvent, Any>
    ) {
        // Only a valid transition carries a target state, so the smart cast is needed to read
        // toState; invalid attempts are logged as errors and no consumer hears of them.
        if (transition is StateMachine.Transition.Valid) {
            val fromStateSimpleName: String = transition.fromState::class.java.simpleName
            val toState: OnboardingState = transition.toState
            val toStateSimpleName: String = toState::class.java.simpleName
            val event: OnboardingEvent = transition.event
            val eventSimpleName: String = event::class.java.simpleName
            // With simple class names, a reconnect failure logs as "Transition from
            // AwaitingOnboarding to NoInternetConnection - Event: OnFailedToReconnect".
            Log.i("Transition from $fromStateSimpleName to $toStateSimpleName - Event: $eventSimpleName")

            machine.consumers.forEach { consumer ->
                consumer.onStateTransition(
                    transition.fromState,
                    toState,
                    event
                )
            }
        } else {
            Log.e("Invalid state transition attempt from ${transition.fromState::class.java.simpleName} with event ${transition.event::class.java.simpleName}")
        }
    }
}
