package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Handles the transition from the [CalibrationState.CalibrationComplete] state back to
 * the initial state of the [CameraCalibrationStateMachine] when the user
 * chooses to see camera details after calibration.
 *
 * This transition is part of the state machine graph built in [CameraCalibrationStateMachine].
 *
 * @property stateBuilder The `StateDefinitionBuilder` for the [CalibrationState.CalibrationComplete] state.
 *                        This provides the context for creating the transition.
 * @property machine The `CameraCalibrationStateMachine` instance that provides the initial state.
 */
internal class CalibrationCompleteShowCameraDetailsTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.CalibrationComplete>,
    private val machine: CameraCalibrationStateMachine
) : (CalibrationState.CalibrationComplete, CalibrationEvent.OnShowCameraDetails) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    /**
     * The event carries no data used here; the target depends only on the machine.
     */
    override fun invoke(currentState: CalibrationState.CalibrationComplete, event: CalibrationEvent.OnShowCameraDetails): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        // transitionTo is only reachable with the builder as receiver, hence with(stateBuilder);
        // initialState is read each time the event fires, not when the graph is built, and no side
        // effect is passed.
        return with(stateBuilder) { currentState.transitionTo(machine.initialState) }
    }
}
