/*
 * Cancels calibration after a successful capture and returns the machine to the initial state that
 * the calibration state machine reports.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ImageSuccessCancelTransition(
    private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageSuccess>,
    private val stateMachine: CameraCalibrationStateMachine
) : (CalibrationState.ImageSuccess, CalibrationEvent.OnCancelCalibration) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    override fun invoke(
        state: CalibrationState.ImageSuccess,
        event: CalibrationEvent.OnCancelCalibration
    ): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        // with(builder) makes transitionTo callable on the state, and no side effect is attached.
        return with(builder) {
            // initialState is read when the cancel event arrives, not when the graph is built.
            state.transitionTo(stateMachine.initialState)
        }
    }
}
