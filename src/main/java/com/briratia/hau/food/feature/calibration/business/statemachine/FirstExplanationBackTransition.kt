package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Handles the transition from the [CalibrationState.FirstExplanation] state back to
 * the [CalibrationState.PowerOnExplanation] state when the user chooses to go
 * back to the previous step.
 *
 * @property stateBuilder The `StateDefinitionBuilder` for the [CalibrationState.FirstExplanation] state.
 *                        This provides the context for creating the transition.
 */
internal class FirstExplanationBackTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FirstExplanation>,
) : (CalibrationState.FirstExplanation, CalibrationEvent.OnBack) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    /**
     * Going back always lands on PowerOnExplanation however FirstExplanation was entered; the
     * event itself is not inspected.
     */
    override fun invoke(currentState: CalibrationState.FirstExplanation, event: CalibrationEvent.OnBack): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> =
        with(stateBuilder) { currentState.transitionTo(CalibrationState.PowerOnExplanation) }
}
