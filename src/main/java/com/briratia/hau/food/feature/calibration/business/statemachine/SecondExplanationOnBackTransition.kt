/*
 * Handles the back event in the second explanation step by returning to FirstExplanation;
 * SecondExplanationStateSetup registers it alongside the next and cancel handlers.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

internal class SecondExplanationOnBackTransition(private val state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SecondExplanation>) : (CalibrationState.SecondExplanation, CalibrationEvent.OnBack) -> State.TransitionTo<CalibrationState, Any> {
    override fun invoke(
        currentState: CalibrationState.SecondExplanation,
        onBack: CalibrationEvent.OnBack
    ): State.TransitionTo<CalibrationState, Any> {
        // The onBack argument is not read; the target is fixed, and no side effect is attached to
        // the transition.
        return with(state) { currentState.transitionTo(CalibrationState.FirstExplanation) }
    }
}
