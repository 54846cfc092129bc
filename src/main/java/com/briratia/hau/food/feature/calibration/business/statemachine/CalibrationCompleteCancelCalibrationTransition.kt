package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Handles the transition from the [CalibrationState.CalibrationComplete] state back to
 * the initial state of the [CameraCalibrationStateMachine] when the user
 * cancels the calibration after its completion.
 *
 * This transition is part of the state machine graph built in [CameraCalibrationStateMachine].
 *
 * @property stateBuilder The `StateDefinitionBuilder` for the [CalibrationState.CalibrationComplete] state.
 *                        This provides the context for creating the transition.
 * @property machine The `CameraCalibrationStateMachine` instance that provides the initial state.
 */
internal class CalibrationCompleteCancelCalibrationTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.CalibrationComplete>,
    private val machine: CameraCalibrationStateMachine
) : (CalibrationState.CalibrationComplete, CalibrationEvent.OnCancelCalibration) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    /**
     * Same target as the show-camera-details handler, so cancelling after completion and asking
     * for camera details leave the machine in the same state.
     */
    override fun invoke(currentState: CalibrationState.CalibrationComplete, event: CalibrationEvent.OnCancelCalibration): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        // initialState is read at the moment of cancelling; transitionTo needs the builder scope
        // and gets no side effect.
        return with(stateBuilder) { currentState.transitionTo(machine.initialState) }
    }
}
