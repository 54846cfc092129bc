/*
 * Leaves WaitForCalibration for TakePicture when OnNext is fired, with no side effect.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class WaitForCalibrationOnNext(private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.WaitForCalibration>) :
    (CalibrationState.WaitForCalibration, CalibrationEvent.OnNext) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
    /**
     * This is the only forward exit from WaitForCalibration, because its config registers OnNext
     * and cancel but no OnBack.
     */
    override fun invoke(state: CalibrationState.WaitForCalibration, event: CalibrationEvent.OnNext) =
        with(builder) { state.transitionTo(CalibrationState.TakePicture) }
}
