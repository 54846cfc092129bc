package com.briratia.hau.food.feature.calibration.business.statemachine

import com.briratia.hau.food.core.log.Log
import com.tinder.StateMachine

/**
 * Logs all state transitions that occur within the [CameraCalibrationStateMachine] and notifies all registered consumers
 * about the state change.
 *
 * For each transition:
 * - If it is a valid transition, the states and event are logged, and the consumers are notified
 *   of the state change.
 * - Otherwise, it logs an error message indicating the failed attempt to perform a transition.
 *
 * @property machine The [CameraCalibrationStateMachine] instance that holds the consumers.
 */
internal class TransitionLogger(
    private val machine: CameraCalibrationStateMachine,
) : (StateMachine.Transition<CalibrationState, CalibrationEvent, Any>) -> Unit {

    /**
     * Receives every transition attempt, including events the current state has no handler for.
     */
    override fun invoke(transition: StateMachine.Transition<CalibrationState, CalibrationEvent, Any>) {
        when (transition) {
            is StateMachine.Transition.Valid -> {
                // Logged before any consumer runs, so the log line exists even if a consumer
                // throws.
                Log.i("Transition from ${transition.fromState::class.java.simpleName} to ${transition.toState::class.java.simpleName} - Event: ${transition.event::class.java.simpleName}")
                // Consumers are called one after another on the calling thread; an exception from
                // one skips the rest.
                machine.consumers.forEach { consumer ->
                    consumer.onStateTransition(
                        transition.fromState,
                        transition.toState,
                        transition.event
                    )
                }
            }

            else -> Log.e("Invalid state transition attempt from ${transition.fromState::class.java.simpleName} with event ${transition.event::class.java.simpleName}")
        }
    }
}
