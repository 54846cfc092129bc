/*
 * Advances from the seventh explanation step to WaitForCalibration when OnNext arrives, without a
 * side effect.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * The builder must be the one this handler is registered on, because transitionTo can only be
 * reached through that builder.
 */
internal class SeventhExplanationOnNext(private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SeventhExplanation>) :
    (CalibrationState.SeventhExplanation, CalibrationEvent.OnNext) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
    override fun invoke(state: CalibrationState.SeventhExplanation, event: CalibrationEvent.OnNext) =
        with(builder) { state.transitionTo(CalibrationState.WaitForCalibration) }
}
