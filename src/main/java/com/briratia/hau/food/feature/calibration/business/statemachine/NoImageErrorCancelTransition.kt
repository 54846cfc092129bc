/*
 * Cancels calibration from the no-image error state and returns the machine to the initial state
 * exposed by the calibration state machine.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class NoImageErrorCancelTransition(
    private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.NoImageError>,
    private val stateMachine: CameraCalibrationStateMachine
) : (CalibrationState.NoImageError, CalibrationEvent.OnCancelCalibration) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    override fun invoke(
        state: CalibrationState.NoImageError,
        event: CalibrationEvent.OnCancelCalibration
    ): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        // with(builder) brings transitionTo into scope, and the side effect is left at its null
        // default.
        return with(builder) {
            // The initial state is looked up on each cancel rather than stored when the object is
            // created.
            state.transitionTo(stateMachine.initialState)
        }
    }
}
