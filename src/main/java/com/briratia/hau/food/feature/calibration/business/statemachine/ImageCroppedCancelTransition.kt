/*
 * Handles a cancel request while a cropped image is shown by sending the machine back to the
 * initial state that the calibration state machine reports.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ImageCroppedCancelTransition(
    private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageCropped>,
    private val stateMachine: CameraCalibrationStateMachine
) : (CalibrationState.ImageCropped, CalibrationEvent.OnCancelCalibration) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    override fun invoke(
        state: CalibrationState.ImageCropped,
        event: CalibrationEvent.OnCancelCalibration
    ): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        // with(builder) puts the builder's transitionTo extension in scope; no side effect is
        // passed, so it defaults to null.
        return with(builder) {
            // initialState is read each time a cancel happens, not when the transition object is
            // created.
            state.transitionTo(stateMachine.initialState)
        }
    }
}
