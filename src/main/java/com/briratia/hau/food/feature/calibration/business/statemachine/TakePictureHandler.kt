/*
 * Registers, for the TakePicture state, the events it reacts to when passed to the calibration
 * graph builder. Any other event is rejected by the machine and the state stays. The cancel target
 * is read from machine.initialState each time the event fires, not when the graph is built.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Defines the transitions of [CalibrationState.TakePicture]: next starts waiting for the picture,
 * cancel goes back to the machine's initial state.
 */
internal class TakePictureHandler(
    private val machine: CameraCalibrationStateMachine,
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.TakePicture>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.TakePicture>) {
        with(state) {
            on<CalibrationEvent.OnNext> {
                transitionTo(CalibrationState.WaitForPicture)
            }
            on<CalibrationEvent.OnCancelCalibration> {
                transitionTo(machine.initialState)
            }
        }
    }
}
