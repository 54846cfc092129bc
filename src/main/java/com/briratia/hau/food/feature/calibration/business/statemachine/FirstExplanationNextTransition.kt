package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Handles the transition from the [CalibrationState.FirstExplanation] state to the [CalibrationState.SecondExplanation] state.
 * This transition occurs when the user proceeds to the next step.
 *
 * This transition is part of the state machine graph built in [CameraCalibrationStateMachine].
 *
 * @property stateBuilder The `StateDefinitionBuilder` for the [CalibrationState.FirstExplanation] state.
 *                        This provides the context for creating the transition.
 */
internal class FirstExplanationNextTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FirstExplanation>,
) : (CalibrationState.FirstExplanation, CalibrationEvent.OnNext) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    /**
     * Returns the builder-made transition; SecondExplanation is a fixed value, so no machine
     * reference is needed and no side effect is attached.
     */
    override fun invoke(currentState: CalibrationState.FirstExplanation, event: CalibrationEvent.OnNext): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> =
        with(stateBuilder) { currentState.transitionTo(CalibrationState.SecondExplanation) }
}
