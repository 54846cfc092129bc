package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

// Registers the transitions while waiting for the calibration; there is no way back from here.
internal class WaitForCalibrationConfig(private val machine: CameraCalibrationStateMachine) :
    (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.WaitForCalibration>) -> Unit {
    /**
     * OnBack has no handler here, so a back event while waiting causes no transition. Only OnNext
     * or cancellation leave this state.
     */
    override fun invoke(state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.WaitForCalibration>) {
        state.on<CalibrationEvent.OnNext>(WaitForCalibrationOnNext(state))
        state.on<CalibrationEvent.OnCancelCalibration>(WaitForCalibrationOnCancel(state, machine))
    }
}
