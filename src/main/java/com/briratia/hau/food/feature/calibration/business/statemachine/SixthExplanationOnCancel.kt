/*
 * Abandons calibration from the sixth explanation step by going to whatever state the machine
 * reports as its initial state.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class SixthExplanationOnCancel(private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SixthExplanation>, private val machine: CameraCalibrationStateMachine) :
    (CalibrationState.SixthExplanation, CalibrationEvent.OnCancelCalibration) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
    /**
     * The target is looked up on every cancel rather than captured when the handler is
     * constructed.
     */
    override fun invoke(state: CalibrationState.SixthExplanation, event: CalibrationEvent.OnCancelCalibration) =
        with(builder) { state.transitionTo(machine.initialState) }
}
