/*
 * Registers the fourth explanation step's transitions: next goes to FifthExplanation, back to
 * ThirdExplanation, and cancel to whatever machine.initialState returns when the event arrives.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class FourthExplanationStateSetup(
    private val machine: CameraCalibrationStateMachine
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FourthExplanation>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FourthExplanation>) {
        // All three handlers share this builder because transitionTo is called through it; the
        // machine is passed only to the cancel handler.
        state.on<CalibrationEvent.OnNext>(FourthExplanationOnNextTransition(state))
        state.on<CalibrationEvent.OnBack>(FourthExplanationOnBackTransition(state))
        state.on<CalibrationEvent.OnCancelCalibration>(
            FourthExplanationOnCancelCalibrationTransition(
                state,
                machine
            )
        )
    }


}
