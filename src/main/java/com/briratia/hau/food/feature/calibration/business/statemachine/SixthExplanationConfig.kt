/*
 * Registers the sixth explanation step's handlers: OnNext leads to the seventh step, OnBack leads
 * to the fifth, and OnCancelCalibration leads to the machine's initial state, as decided by each
 * handler object.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

// Registers the transitions of the sixth explanation step.
internal class SixthExplanationConfig(private val machine: CameraCalibrationStateMachine) :
    (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SixthExplanation>) -> Unit {
    /**
     * Only these three event types are accepted in this state, and all three handlers share this
     * same builder.
     */
    override fun invoke(state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SixthExplanation>) {
        state.on<CalibrationEvent.OnNext>(SixthExplanationOnNext(state))
        state.on<CalibrationEvent.OnBack>(SixthExplanationOnBack(state))
        state.on<CalibrationEvent.OnCancelCalibration>(SixthExplanationOnCancel(state, machine))
    }
}
