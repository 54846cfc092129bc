/*
 * Handles the back event in the fourth explanation step by returning to ThirdExplanation;
 * FourthExplanationStateSetup registers it on that step's builder.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

internal class FourthExplanationOnBackTransition(private val state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FourthExplanation>) :
    (CalibrationState.FourthExplanation, CalibrationEvent.OnBack) -> State.TransitionTo<CalibrationState, Any> {
    override fun invoke(
        currentState: CalibrationState.FourthExplanation,
        onBack: CalibrationEvent.OnBack
    ): State.TransitionTo<CalibrationState, Any> {
        // with(state) brings the builder's transitionTo into scope; the result carries no side
        // effect, so only the state changes.
        return with(state) { currentState.transitionTo(CalibrationState.ThirdExplanation) }
    }


}
