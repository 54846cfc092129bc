/*
 * Leaves a successful capture and returns to picture taking when the user asks to retake the
 * photo.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ImageSuccessRetakeTransition(
    private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageSuccess>
) : (CalibrationState.ImageSuccess, CalibrationEvent.OnRetakePicture) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    override fun invoke(
        state: CalibrationState.ImageSuccess,
        event: CalibrationEvent.OnRetakePicture
    ): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        return with(builder) {
            // The successful capture is discarded, because the TakePicture target carries no data
            // from this state.
            state.transitionTo(CalibrationState.TakePicture)
        }
    }
}
