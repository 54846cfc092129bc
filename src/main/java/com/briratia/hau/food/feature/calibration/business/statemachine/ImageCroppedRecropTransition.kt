/*
 * Sends a cropped image back to the successful-capture state so that it can be cropped again.
 * ImageSuccess takes no arguments, so the earlier cropped URI is dropped.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ImageCroppedRecropTransition(
    private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageCropped>
) : (CalibrationState.ImageCropped, CalibrationEvent.OnRecropImage) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    override fun invoke(
        state: CalibrationState.ImageCropped,
        event: CalibrationEvent.OnRecropImage
    ): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        return with(builder) {
            // From ImageSuccess, a new OnImageCropped event goes through
            // ImageSuccessCropTransition, which builds ImageCropped again with a fresh URI.
            state.transitionTo(CalibrationState.ImageSuccess)
        }
    }
}
