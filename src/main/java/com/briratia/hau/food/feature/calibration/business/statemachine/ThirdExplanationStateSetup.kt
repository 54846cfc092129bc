/*
 * Registers the third explanation step's handlers: next goes to FourthExplanation, back to
 * SecondExplanation, and cancel to machine.initialState as read when that event arrives.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class ThirdExplanationStateSetup(
    private val machine: CameraCalibrationStateMachine
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ThirdExplanation>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ThirdExplanation>) {
        // Each registration on this builder is keyed by event type; the machine reference is
        // handed only to the cancel handler.
        state.on<CalibrationEvent.OnNext>(ThirdExplanationOnNextTransition(state))
        state.on<CalibrationEvent.OnBack>(ThirdExplanationOnBackTransition(state))
        state.on<CalibrationEvent.OnCancelCalibration>(
            ThirdExplanationOnCancelCalibrationTransition(
                state, machine
            )
        )
    }

}
