package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Defines the valid state transitions for the [CalibrationState.Feedback] state.
 *
 * It handles transitions back to the initial state, either to view camera details or to cancel the calibration process.
 *
 * This configuration is part of the state machine graph built in [CameraCalibrationStateMachine].
 *
 * @property machine The [CameraCalibrationStateMachine] instance that provides the initial state.
 */
internal class FeedbackStateDefinition(
    private val machine: CameraCalibrationStateMachine,
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.Feedback>) -> Unit {

    /**
     * Feedback accepts only these two events, both leading back to the initial state;
     * OnShowCameraSetupFeedback, OnNext or OnBack here find no handler and count as an invalid
     * transition.
     */
    override fun invoke(stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.Feedback>) {
        // Transition to initialState on action OnShowCameraDetails
        FeedbackShowCameraDetailsTransition(
            stateBuilder = stateBuilder,
            machine = machine
        ).run {
            stateBuilder.on<CalibrationEvent.OnShowCameraDetails>(this)
        }

        // Transition to initialState on action OnCancelCalibration
        FeedbackCancelCalibrationTransition(
            stateBuilder = stateBuilder,
            machine = machine
        ).run {
            stateBuilder.on<CalibrationEvent.OnCancelCalibration>(this)
        }
    }

}
