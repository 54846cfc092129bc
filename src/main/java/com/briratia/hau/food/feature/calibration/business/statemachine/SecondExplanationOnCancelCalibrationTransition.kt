package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

internal class SecondExplanationOnCancelCalibrationTransition(
    private val state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SecondExplanation>,
    private val machine: CameraCalibrationStateMachine
) :
    (CalibrationState.SecondExplanation, CalibrationEvent.OnCancelCalibration) -> State.TransitionTo<CalibrationState, Any> {
    override fun invoke(
        currentState: CalibrationState.SecondExplanation,
        onCancelCalibration: CalibrationEvent.OnCancelCalibration
    ): State.TransitionTo<CalibrationState, Any> {
        // initialState is read when the event fires, not when the graph is built, so cancel
        // goes to whatever it returns at that moment.
        return with(state) { currentState.transitionTo(machine.initialState) }
    }

}
