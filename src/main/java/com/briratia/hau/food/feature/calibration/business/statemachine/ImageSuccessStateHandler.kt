/*
 * Defines the three exits from the successful-capture state while the graph is built. A retake
 * returns to TakePicture, a finished crop moves to ImageCropped with the event's URI, and a cancel
 * returns to the initial state. All three transitions share this state builder, and only cancel
 * also needs the state machine.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ImageSuccessStateHandler(
    private val stateMachine: CameraCalibrationStateMachine
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageSuccess>) -> Unit {

    override fun invoke(
        state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageSuccess>
    ) {
        // Matcher's companion provides any(), so each registration matches every event of its
        // class.
        with(StateMachine.Matcher) {
            state.on(
                any(CalibrationEvent.OnRetakePicture::class.java),
                ImageSuccessRetakeTransition(state)
            )
            // This is the only forward path from ImageSuccess. The crop result reaches the next
            // state only through this event.
            state.on(
                any(CalibrationEvent.OnImageCropped::class.java),
                ImageSuccessCropTransition(state)
            )
            state.on(
                any(CalibrationEvent.OnCancelCalibration::class.java),
                ImageSuccessCancelTransition(state, stateMachine)
            )
        }
    }
}
