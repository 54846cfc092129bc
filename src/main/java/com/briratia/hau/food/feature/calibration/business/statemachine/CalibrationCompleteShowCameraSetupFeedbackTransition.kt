package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Handles the transition from the [CalibrationState.CalibrationComplete] state to
 * the [CalibrationState.Feedback] state when the user chooses to see camera setup feedback
 * after calibration.
 *
 * This transition is part of the state machine graph built in [CameraCalibrationStateMachine].
 *
 * @property stateBuilder The `StateDefinitionBuilder` for the [CalibrationState.CalibrationComplete] state.
 *                        This provides the context for creating the transition.
 */
internal class CalibrationCompleteShowCameraSetupFeedbackTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.CalibrationComplete>
) : (CalibrationState.CalibrationComplete, CalibrationEvent.OnShowCameraSetupFeedback) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    /**
     * No machine reference is needed because the target is the fixed Feedback value rather than
     * the machine's initial state.
     */
    override fun invoke(currentState: CalibrationState.CalibrationComplete, event: CalibrationEvent.OnShowCameraSetupFeedback): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        // The builder scope supplies transitionTo; no side effect is passed.
        return with(stateBuilder) { currentState.transitionTo(CalibrationState.Feedback) }
    }
}
