/*
 * Binds OnNext, OnBack and OnCancelCalibration for the seventh explanation state to separate
 * handler objects, passing each one the builder it is registered on so it can call that builder's
 * transitionTo.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

// Registers the transitions of the seventh explanation step.
internal class SeventhExplanationConfig(private val machine: CameraCalibrationStateMachine) :
    (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SeventhExplanation>) -> Unit {
    /**
     * An event without a registration here yields an invalid transition, and the machine stays in
     * SeventhExplanation.
     */
    override fun invoke(state: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.SeventhExplanation>) {
        state.on<CalibrationEvent.OnNext>(SeventhExplanationOnNext(state))
        state.on<CalibrationEvent.OnBack>(SeventhExplanationOnBack(state))
        state.on<CalibrationEvent.OnCancelCalibration>(SeventhExplanationOnCancel(state, machine))
    }
}
