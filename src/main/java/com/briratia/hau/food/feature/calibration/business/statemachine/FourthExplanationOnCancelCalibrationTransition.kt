package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

internal class FourthExplanationOnCancelCalibrationTransition(
    private val state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FourthExplanation>,
    private val machine: CameraCalibrationStateMachine
) :
    (CalibrationState.FourthExplanation, CalibrationEvent.OnCancelCalibration) -> State.TransitionTo<CalibrationState, Any> {
    override fun invoke(
        currentState: CalibrationState.FourthExplanation,
        onCancelCalibration: CalibrationEvent.OnCancelCalibration
    ): State.TransitionTo<CalibrationState, Any> {
        // Cancel goes to machine.initialState, evaluated at event time rather than at setup.
        // The result is the same for every explanation step that cancels.
        return with(state) { currentState.transitionTo(machine.initialState) }
    }

}
