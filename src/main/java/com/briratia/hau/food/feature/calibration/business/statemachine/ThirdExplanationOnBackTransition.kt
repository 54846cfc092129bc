/*
 * Handles the back event in the third explanation step by returning to SecondExplanation;
 * ThirdExplanationStateSetup creates it with the step's builder.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

internal class ThirdExplanationOnBackTransition(private val state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ThirdExplanation>) :
    (CalibrationState.ThirdExplanation, CalibrationEvent.OnBack) -> State.TransitionTo<CalibrationState, Any> {
    override fun invoke(
        currentState: CalibrationState.ThirdExplanation,
        onBack: CalibrationEvent.OnBack
    ): State.TransitionTo<CalibrationState, Any> {
        // with(state) supplies the builder receiver that transitionTo needs; the onBack event is
        // ignored and no side effect is attached.
        return with(state) { currentState.transitionTo(CalibrationState.SecondExplanation) }
    }


}
