package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Defines the valid state transitions for the [CalibrationState.CalibrationComplete] state.
 *
 * This state handles events that can occur after the calibration process is completed.
 * It allows the user to show the camera details or cancel the calibration (both reset the state to the initial state),
 * or to view the camera setup feedback.
 *
 * This configuration is part of the state machine graph built in [CameraCalibrationStateMachine].
 *
 * @property machine The [CameraCalibrationStateMachine] instance that provides the initial state.
 */
internal class CalibrationCompleteStateDefinition(
    private val machine: CameraCalibrationStateMachine,
) : (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.CalibrationComplete>) -> Unit {

    /**
     * Each on<> call registers one handler for one event type; any other event arriving in
     * CalibrationComplete finds no handler and is reported to the machine's listeners as an
     * invalid transition, with the state unchanged.
     */
    override fun invoke(stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.CalibrationComplete>) {
        // Transition to initialState on action OnShowCameraDetails
        CalibrationCompleteShowCameraDetailsTransition(
            stateBuilder = stateBuilder,
            machine = machine
        ).run {
            // The explicit type argument selects the event class this handler matches; passing the
            // transition object works because a (state, event) function fits the builder's
            // state-receiver lambda type.
            stateBuilder.on<CalibrationEvent.OnShowCameraDetails>(this)
        }

        // Transition to initialState on action OnCancelCalibration
        CalibrationCompleteCancelCalibrationTransition(
            stateBuilder = stateBuilder,
            machine = machine
        ).run {
            stateBuilder.on<CalibrationEvent.OnCancelCalibration>(this)
        }

        // Transition to Feedback on action OnShowCameraSetupFeedback
        CalibrationCompleteShowCameraSetupFeedbackTransition(
            stateBuilder = stateBuilder
        ).run {
            stateBuilder.on<CalibrationEvent.OnShowCameraSetupFeedback>(this)
        }
    }

}
