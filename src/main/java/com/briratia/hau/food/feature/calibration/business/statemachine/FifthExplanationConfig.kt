/*
 * Wires the fifth explanation state into the calibration graph by binding three event types to
 * handler objects, each built around the same state definition builder; the cancel handler also
 * gets the owning machine so it can reach the machine's initial state.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

// Registers the transitions of the fifth explanation step.
internal class FifthExplanationConfig(private val machine: CameraCalibrationStateMachine) :
    (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FifthExplanation>) -> Unit {
    override fun invoke(state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FifthExplanation>) {
        state.on<CalibrationEvent.OnNext>(FifthExplanationOnNextTransition(state))
        state.on<CalibrationEvent.OnBack>(FifthExplanationOnBackTransition(state))
        state.on<CalibrationEvent.OnCancelCalibration>(FifthExplanationOnCancelCalibrationTransition(state, machine))
    }
}
