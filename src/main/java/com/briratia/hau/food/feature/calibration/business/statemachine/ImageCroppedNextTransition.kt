/*
 * Completes calibration when the user moves on from a cropped image. The state it moves to takes
 * no arguments, so the cropped image's URI held in the current state is not carried forward.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ImageCroppedNextTransition(
    private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageCropped>
) : (CalibrationState.ImageCropped, CalibrationEvent.OnNext) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    override fun invoke(
        state: CalibrationState.ImageCropped,
        event: CalibrationEvent.OnNext
    ): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        // The event's contents are ignored, and no side effect is attached to the transition.
        return with(builder) {
            state.transitionTo(CalibrationState.CalibrationComplete)
        }
    }
}
