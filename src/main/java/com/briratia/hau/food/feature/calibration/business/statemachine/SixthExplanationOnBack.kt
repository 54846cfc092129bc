/*
 * Returns from the sixth explanation step to the fifth when OnBack is fired.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class SixthExplanationOnBack(private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SixthExplanation>) :
    (CalibrationState.SixthExplanation, CalibrationEvent.OnBack) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
    /**
     * The builder's transitionTo pairs the target state with a null side effect.
     */
    override fun invoke(state: CalibrationState.SixthExplanation, event: CalibrationEvent.OnBack) =
        with(builder) { state.transitionTo(CalibrationState.FifthExplanation) }
}
