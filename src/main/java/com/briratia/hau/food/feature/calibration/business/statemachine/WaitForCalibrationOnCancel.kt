/*
 * Lets the user leave WaitForCalibration by cancelling, which puts the machine back at its initial
 * state.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class WaitForCalibrationOnCancel(private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.WaitForCalibration>, private val machine: CameraCalibrationStateMachine) :
    (CalibrationState.WaitForCalibration, CalibrationEvent.OnCancelCalibration) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
    /**
     * machine.initialState is read each time cancel fires, and no side effect is attached to the
     * transition.
     */
    override fun invoke(state: CalibrationState.WaitForCalibration, event: CalibrationEvent.OnCancelCalibration) =
        with(builder) { state.transitionTo(machine.initialState) }
}
