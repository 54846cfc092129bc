package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Defines the valid state transitions for the [CalibrationState.FirstExplanation] state.
 *
 * It handles transitions for proceeding to the next state, canceling the calibration, or going back to the previous state.
 *
 * This configuration is part of the state machine graph built in [CameraCalibrationStateMachine].
 *
 * @property machine The [CameraCalibrationStateMachine] instance that provides the initial state.
 */
internal class FirstExplanationStateDefinition(
    private val machine: CameraCalibrationStateMachine,
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FirstExplanation>) -> Unit {

    /**
     * FirstExplanation sits between PowerOnExplanation and SecondExplanation: OnNext and OnBack
     * move one step either way, while cancelling jumps to the machine's initial state.
     */
    override fun invoke(stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.FirstExplanation>) {
        // Transition to SecondExplanation on action OnNext
        FirstExplanationNextTransition(
            stateBuilder = stateBuilder
        ).run {
            stateBuilder.on<CalibrationEvent.OnNext>(this)
        }

        // Transition to initialState on action OnCancelCalibration
        FirstExplanationCancelCalibrationTransition(
            stateBuilder = stateBuilder,
            machine = machine
        ).run {
            stateBuilder.on<CalibrationEvent.OnCancelCalibration>(this)
        }

        // Transition to PowerOnExplanation on action OnBack
        FirstExplanationBackTransition(
            stateBuilder = stateBuilder
        ).run {
            // Back has a fixed target rather than a remembered previous state, so the predecessor
            // is set here and in FirstExplanationBackTransition.
            stateBuilder.on<CalibrationEvent.OnBack>(this)
        }
    }

}
