/*
 * Moves a successfully captured image to the cropped state when cropping finishes. The event's
 * local URI is carried into the new state.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ImageSuccessCropTransition(
    private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageSuccess>
) : (CalibrationState.ImageSuccess, CalibrationEvent.OnImageCropped) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    override fun invoke(
        state: CalibrationState.ImageSuccess,
        event: CalibrationEvent.OnImageCropped
    ): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        return with(builder) {
            // For example, an OnImageCropped event holding a given localUri produces ImageCropped
            // holding that same URI, and OnNext from there leads to CalibrationComplete.
            state.transitionTo(CalibrationState.ImageCropped(event.localUri))
        }
    }
}
