/*
 * Cancelling during the seventh explanation step restarts calibration at the machine's initial
 * state.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class SeventhExplanationOnCancel(private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SeventhExplanation>, private val machine: CameraCalibrationStateMachine) :
    (CalibrationState.SeventhExplanation, CalibrationEvent.OnCancelCalibration) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
    /**
     * machine.initialState is read when the cancel event fires, not when the graph is built, and
     * the transition carries no side effect.
     */
    override fun invoke(state: CalibrationState.SeventhExplanation, event: CalibrationEvent.OnCancelCalibration) =
        with(builder) { state.transitionTo(machine.initialState) }
}
