/*
 * Registered for the WaitForPicture state, this lambda maps each download outcome event to its own
 * result state, so the state the machine enters records the outcome. OnNext is not registered
 * here, so it is rejected in this state. Cancel reads machine.initialState only when it fires, so
 * it always returns to whatever the machine currently reports as its start.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Defines the transitions of [CalibrationState.WaitForPicture]: the outcome of the picture
 * download (no image, not rectified, success) or cancel back to the machine's initial state.
 */
internal class WaitForPictureHandler(
    private val machine: CameraCalibrationStateMachine,
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.WaitForPicture>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.WaitForPicture>) {
        with(state) {
            on<CalibrationEvent.OnNoImageError> {
                transitionTo(CalibrationState.NoImageError)
            }
            on<CalibrationEvent.OnImageNotRectified> {
                transitionTo(CalibrationState.ImageNotRectified)
            }
            on<CalibrationEvent.OnImageSuccess> {
                transitionTo(CalibrationState.ImageSuccess)
            }
            on<CalibrationEvent.OnCancelCalibration> {
                transitionTo(machine.initialState)
            }
        }
    }
}
