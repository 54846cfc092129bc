/*
 * Handles the next event in the fourth explanation step by moving forward to FifthExplanation,
 * whose back handler leads back here to FourthExplanation.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

internal class FourthExplanationOnNextTransition(private val state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FourthExplanation>) :
    (CalibrationState.FourthExplanation, CalibrationEvent.OnNext) -> State.TransitionTo<CalibrationState, Any> {
    override fun invoke(
        currentState: CalibrationState.FourthExplanation,
        onNext: CalibrationEvent.OnNext
    ): State.TransitionTo<CalibrationState, Any> {
        // The transition is built through the builder passed in by FourthExplanationStateSetup;
        // the target is fixed and the event object is not read.
        return with(state) { currentState.transitionTo(CalibrationState.FifthExplanation) }
    }
}
