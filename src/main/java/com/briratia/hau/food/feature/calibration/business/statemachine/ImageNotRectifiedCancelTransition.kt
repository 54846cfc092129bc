/*
 * Cancels calibration from the state where the image could not be rectified, returning the machine
 * to the initial state supplied by the calibration state machine.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ImageNotRectifiedCancelTransition(
    private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageNotRectified>,
    private val stateMachine: CameraCalibrationStateMachine
) : (CalibrationState.ImageNotRectified, CalibrationEvent.OnCancelCalibration) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    override fun invoke(
        state: CalibrationState.ImageNotRectified,
        event: CalibrationEvent.OnCancelCalibration
    ): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        // The builder scope is needed for transitionTo, which is a member extension of the state
        // definition builder.
        return with(builder) {
            // The target is looked up on each cancel, so it follows whatever initialState the
            // machine exposes at that moment.
            state.transitionTo(stateMachine.initialState)
        }
    }
}
