package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

internal class FifthExplanationOnCancelCalibrationTransition(
    private val state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FifthExplanation>,
    private val machine: CameraCalibrationStateMachine
) :
    (CalibrationState.FifthExplanation, CalibrationEvent.OnCancelCalibration) -> State.TransitionTo<CalibrationState, Any> {
    override fun invoke(
        currentState: CalibrationState.FifthExplanation,
        onCancelCalibration: CalibrationEvent.OnCancelCalibration
    ): State.TransitionTo<CalibrationState, Any> {
        // Like the other explanation steps, cancel reads initialState when the event arrives.
        // The target follows the machine's current answer, not a value fixed at setup.
        return with(state) { currentState.transitionTo(machine.initialState) }
    }

}
