package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Handles the transition from the [CalibrationState.SecondExplanation] state to the [CalibrationState.ThirdExplanation] state.
 * This transition occurs when the user proceeds to the next step.
 *
 * This transition is part of the state machine graph built in [CameraCalibrationStateMachine].
 *
 * @property stateBuilder The `StateDefinitionBuilder` for the [CalibrationState.SecondExplanation] state.
 *                        This provides the context for creating the transition.
 */
internal class SecondExplanationNextTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SecondExplanation>,
) : (CalibrationState.SecondExplanation, CalibrationEvent.OnNext) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
    /**
     * Moves one step forward to ThirdExplanation; the builder scope supplies transitionTo and the
     * event's contents are not used.
     */
    override fun invoke(currentState: CalibrationState.SecondExplanation, event: CalibrationEvent.OnNext): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> =
        with(stateBuilder) { currentState.transitionTo(CalibrationState.ThirdExplanation) }
}
