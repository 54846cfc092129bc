/*
 * Handles the back event while in the fifth explanation step by moving the machine one step back
 * to FourthExplanation, as registered by FifthExplanationStateSetup.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

internal class FifthExplanationOnBackTransition(private val state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FifthExplanation>) :
    (CalibrationState.FifthExplanation, CalibrationEvent.OnBack) -> State.TransitionTo<CalibrationState, Any> {
    override fun invoke(
        currentState: CalibrationState.FifthExplanation,
        onBack: CalibrationEvent.OnBack
    ): State.TransitionTo<CalibrationState, Any> {
        // transitionTo is called on the builder, hence with(state); no side effect is given, so
        // only the state changes.
        return with(state) { currentState.transitionTo(CalibrationState.FourthExplanation) }
    }

}
