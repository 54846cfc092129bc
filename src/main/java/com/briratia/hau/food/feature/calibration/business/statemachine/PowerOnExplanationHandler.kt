/*
 * A state-definition lambda for the calibration graph. When given to the machine builder for the
 * PowerOnExplanation state, it registers the events that state accepts. machine.initialState is
 * read only when a cancel fires, not when the graph is built. Any event not registered here is
 * rejected by the machine and the state stays.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Defines the transitions of [CalibrationState.PowerOnExplanation]: next goes to the first
 * explanation, cancel back to the machine's initial state.
 */
internal class PowerOnExplanationHandler(
    private val machine: CameraCalibrationStateMachine,
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.PowerOnExplanation>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.PowerOnExplanation>) {
        with(state) {
            on<CalibrationEvent.OnNext> {
                transitionTo(CalibrationState.FirstExplanation)
            }
            on<CalibrationEvent.OnCancelCalibration> {
                transitionTo(machine.initialState)
            }
        }
    }
}
