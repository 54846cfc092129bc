package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Handles the transition from the [CalibrationState.Feedback] state back to
 * the initial state of the [CameraCalibrationStateMachine] when the user
 * cancels the calibration.
 *
 * This transition is part of the state machine graph built in [CameraCalibrationStateMachine].
 *
 * @property stateBuilder The `StateDefinitionBuilder` for the [CalibrationState.Feedback] state.
 *                        This provides the context for creating the transition.
 * @property machine The `CameraCalibrationStateMachine` instance that provides the initial state.
 */
internal class FeedbackCancelCalibrationTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.Feedback>,
    private val machine: CameraCalibrationStateMachine
) : (CalibrationState.Feedback, CalibrationEvent.OnCancelCalibration) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    /**
     * Same target as the show-camera-details handler for Feedback, so both events end in the same
     * state.
     */
    override fun invoke(currentState: CalibrationState.Feedback, event: CalibrationEvent.OnCancelCalibration): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        // initialState is read at the moment of cancelling; transitionTo needs the builder scope
        // and gets no side effect.
        return with(stateBuilder) { currentState.transitionTo(machine.initialState) }
    }
}
