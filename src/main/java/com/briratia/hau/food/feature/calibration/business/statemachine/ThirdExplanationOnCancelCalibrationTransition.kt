package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

internal class ThirdExplanationOnCancelCalibrationTransition(
    private val state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ThirdExplanation>,
    private val machine: CameraCalibrationStateMachine
) :
    (CalibrationState.ThirdExplanation, CalibrationEvent.OnCancelCalibration) -> State.TransitionTo<CalibrationState, Any> {
    override fun invoke(
        currentState: CalibrationState.ThirdExplanation,
        onCancelCalibration: CalibrationEvent.OnCancelCalibration
    ): State.TransitionTo<CalibrationState, Any> {
        // Cancel asks the machine for its initial state each time the event arrives. Any change to
        // initialState therefore changes where cancelling lands, without rebuilding the
        // graph.
        return with(state) { currentState.transitionTo(machine.initialState) }
    }

}
