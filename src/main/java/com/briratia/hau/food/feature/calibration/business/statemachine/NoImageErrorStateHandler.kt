/*
 * Sets up the no-image error state with its two ways out while the graph is built. A retake
 * returns to TakePicture and a cancel goes back to the initial state. The state machine is passed
 * only to the cancel transition, which needs it to find that initial state.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class NoImageErrorStateHandler(
    private val stateMachine: CameraCalibrationStateMachine
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.NoImageError>) -> Unit {

    override fun invoke(
        state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.NoImageError>
    ) {
        // any() from Matcher's companion matches events by class, ignoring their contents.
        with(StateMachine.Matcher) {
            state.on(
                any(CalibrationEvent.OnRetakePicture::class.java),
                NoImageErrorRetakeTransition(state)
            )
            // Cancel receives both the builder and the state machine, while retake needs only the
            // builder.
            state.on(
                any(CalibrationEvent.OnCancelCalibration::class.java),
                NoImageErrorCancelTransition(state, stateMachine)
            )
        }
    }
}
