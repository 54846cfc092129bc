/*
 * Defines how the cropped-image state reacts while the graph is built, linking recrop, next and
 * cancel events to their transition objects. Each transition receives this same state builder so
 * that it can call transitionTo. Only cancel also needs the state machine, because it looks up the
 * initial state.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ImageCroppedStateHandler(
    private val stateMachine: CameraCalibrationStateMachine
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageCropped>) -> Unit {

    override fun invoke(
        state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageCropped>
    ) {
        // Matcher's companion supplies any(), which matches an event by its class alone, whatever
        // its fields hold.
        with(StateMachine.Matcher) {
            // The order of the on() calls does not matter here, because each one matches a
            // different event class.
            state.on(
                any(CalibrationEvent.OnRecropImage::class.java),
                ImageCroppedRecropTransition(state)
            )
            state.on(
                any(CalibrationEvent.OnNext::class.java),
                ImageCroppedNextTransition(state)
            )
            state.on(
                any(CalibrationEvent.OnCancelCalibration::class.java),
                ImageCroppedCancelTransition(state, stateMachine)
            )
        }
    }
}
