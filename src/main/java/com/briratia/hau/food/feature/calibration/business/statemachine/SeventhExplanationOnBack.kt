/*
 * Handles a back press on the seventh explanation step by returning to the sixth step.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class SeventhExplanationOnBack(private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SeventhExplanation>) :
    (CalibrationState.SeventhExplanation, CalibrationEvent.OnBack) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
    /**
     * No side effect is attached, so the machine simply moves from SeventhExplanation to
     * SixthExplanation.
     */
    override fun invoke(state: CalibrationState.SeventhExplanation, event: CalibrationEvent.OnBack) =
        with(builder) { state.transitionTo(CalibrationState.SixthExplanation) }
}
