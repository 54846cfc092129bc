/*
 * Moves the sixth explanation step forward to the seventh when OnNext is fired.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * SixthExplanationConfig builds this handler with its own state builder; the event argument is not
 * read, so every OnNext here leads to SeventhExplanation.
 */
internal class SixthExplanationOnNext(private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SixthExplanation>) :
    (CalibrationState.SixthExplanation, CalibrationEvent.OnNext) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
    // transitionTo is a member extension of the state definition builder
    override fun invoke(state: CalibrationState.SixthExplanation, event: CalibrationEvent.OnNext) =
        with(builder) { state.transitionTo(CalibrationState.SeventhExplanation) }
}
