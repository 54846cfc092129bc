/*
 * Sets up the not-rectified image state with two exits while the graph is being built. A retake
 * goes to TakePicture and a cancel goes to the initial state. Unlike the success and cropped
 * handlers, this state has no forward step, so the user must either retake or cancel.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ImageNotRectifiedStateHandler(
    private val stateMachine: CameraCalibrationStateMachine
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageNotRectified>) -> Unit {

    override fun invoke(
        state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ImageNotRectified>
    ) {
        // any() comes from Matcher's companion and matches events by class only.
        with(StateMachine.Matcher) {
            state.on(
                any(CalibrationEvent.OnRetakePicture::class.java),
                ImageNotRectifiedRetakeTransition(state)
            )
            // The state machine reference is passed down so that cancel can find the initial state
            // when it fires.
            state.on(
                any(CalibrationEvent.OnCancelCalibration::class.java),
                ImageNotRectifiedCancelTransition(state, stateMachine)
            )
        }
    }
}
