package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Handles the transition from the [CalibrationState.Feedback] state back to
 * the initial state of the [CameraCalibrationStateMachine] when the user
 * chooses to see camera details.
 *
 * This transition is part of the state machine graph built in [CameraCalibrationStateMachine].
 *
 * @property stateBuilder The `StateDefinitionBuilder` for the [CalibrationState.Feedback] state.
 *                        This provides the context for creating the transition.
 * @property machine The `CameraCalibrationStateMachine` instance that provides the initial state.
 */
internal class FeedbackShowCameraDetailsTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.Feedback>,
    private val machine: CameraCalibrationStateMachine
) : (CalibrationState.Feedback, CalibrationEvent.OnShowCameraDetails) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    /**
     * The event is not inspected; only the machine decides the target.
     */
    override fun invoke(currentState: CalibrationState.Feedback, event: CalibrationEvent.OnShowCameraDetails): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        // initialState is read when the event fires, not when this handler is built; transitionTo
        // is reached through the builder scope and carries no side effect.
        return with(stateBuilder) { currentState.transitionTo(machine.initialState) }
    }
}
