/*
 * Registers next, back and cancel handlers for the second explanation step on its builder, so each
 * of those three events produces a transition from that step.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class SecondExplanationStateSetup(
    private val machine: CameraCalibrationStateMachine
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SecondExplanation>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SecondExplanation>) {
        // The next handler is given only the builder; back goes to FirstExplanation, and cancel
        // goes to the machine's initialState as read when the event arrives.
        state.on<CalibrationEvent.OnNext>(SecondExplanationNextTransition(state))
        state.on<CalibrationEvent.OnBack>(SecondExplanationOnBackTransition(state))
        state.on<CalibrationEvent.OnCancelCalibration>(
            SecondExplanationOnCancelCalibrationTransition(
                state,
                machine
            )
        )
    }


}
