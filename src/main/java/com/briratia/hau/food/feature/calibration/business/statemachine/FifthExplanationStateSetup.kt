/*
 * Wires the fifth explanation step into the calibration graph by registering one handler for each
 * of next, back and cancel on that step's builder.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class FifthExplanationStateSetup(
    private val machine: CameraCalibrationStateMachine
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FifthExplanation>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FifthExplanation>) {
        // Each handler keeps this builder so it can call transitionTo; only the cancel handler
        // also gets the machine, so it can read initialState when the event arrives.
        state.on<CalibrationEvent.OnNext>(FifthExplanationOnNextTransition(state))
        state.on<CalibrationEvent.OnBack>(FifthExplanationOnBackTransition(state))
        state.on<CalibrationEvent.OnCancelCalibration>(
            FifthExplanationOnCancelCalibrationTransition(
                state,
                machine
            )
        )
    }


}
