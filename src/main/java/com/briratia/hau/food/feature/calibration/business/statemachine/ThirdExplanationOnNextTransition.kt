/*
 * Handles the next event in the third explanation step by advancing to FourthExplanation, whose
 * back handler leads back here to ThirdExplanation.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

internal class ThirdExplanationOnNextTransition(private val state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.ThirdExplanation>) :
    (CalibrationState.ThirdExplanation, CalibrationEvent.OnNext) -> State.TransitionTo<CalibrationState, Any> {
    override fun invoke(
        currentState: CalibrationState.ThirdExplanation,
        onNext: CalibrationEvent.OnNext
    ): State.TransitionTo<CalibrationState, Any> {
        // The target is fixed, so the event's contents never change the result; no side effect
        // accompanies the move.
        return with(state) { currentState.transitionTo(CalibrationState.FourthExplanation) }
    }

}
