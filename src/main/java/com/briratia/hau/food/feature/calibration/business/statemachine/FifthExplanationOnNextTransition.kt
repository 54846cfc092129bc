/*
 * Handles the next event in the fifth explanation step by advancing to SixthExplanation;
 * FifthExplanationStateSetup creates it with the same builder it registers it on.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

internal class FifthExplanationOnNextTransition(private val state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FifthExplanation>) :
    (CalibrationState.FifthExplanation, CalibrationEvent.OnNext) -> State.TransitionTo<CalibrationState, Any> {
    override fun invoke(
        currentState: CalibrationState.FifthExplanation,
        onNext: CalibrationEvent.OnNext
    ): State.TransitionTo<CalibrationState, Any> {
        // The returned TransitionTo is built inside the step's builder scope, which is where
        // transitionTo is available; the onNext event itself is not read.
        return with(state) { currentState.transitionTo(CalibrationState.SixthExplanation) }
    }

}
