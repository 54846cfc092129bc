package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Handles the transition from the [CalibrationState.FirstExplanation] state to the initial state of the
 * [CameraCalibrationStateMachine]. This transition occurs when the user cancels the calibration process.
 *
 * This transition is part of the state machine graph built in [CameraCalibrationStateMachine].
 *
 * @property stateBuilder The `StateDefinitionBuilder` for the [CalibrationState.FirstExplanation] state.
 *                        This provides the context for creating the transition.
 * @property machine The `CameraCalibrationStateMachine` instance that provides the initial state.
 */
internal class FirstExplanationCancelCalibrationTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FirstExplanation>,
    private val machine: CameraCalibrationStateMachine,
) : (CalibrationState.FirstExplanation, CalibrationEvent.OnCancelCalibration) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    /**
     * Cancelling at the first explanation still goes to machine.initialState, read when the event
     * fires rather than when the graph is built; transitionTo comes from the builder scope and
     * carries no side effect.
     */
    override fun invoke(currentState: CalibrationState.FirstExplanation, event: CalibrationEvent.OnCancelCalibration): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> =
        with(stateBuilder) { currentState.transitionTo(machine.initialState) }
}
