/*
 * Sends the user back to taking a picture when they ask to retake an image that could not be
 * rectified. The not-rectified state carries no data into the next step.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ImageNotRectifiedRetakeTransition(
    private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageNotRectified>
) : (CalibrationState.ImageNotRectified, CalibrationEvent.OnRetakePicture) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    override fun invoke(
        state: CalibrationState.ImageNotRectified,
        event: CalibrationEvent.OnRetakePicture
    ): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        return with(builder) {
            // The retake transitions from ImageSuccess and NoImageError also move to TakePicture,
            // so every retake ends up in the same state.
            state.transitionTo(CalibrationState.TakePicture)
        }
    }
}
