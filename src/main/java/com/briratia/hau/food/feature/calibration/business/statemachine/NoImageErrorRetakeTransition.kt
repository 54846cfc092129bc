/*
 * Recovers from the no-image error by sending the user back to take a new picture when a retake is
 * requested.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

internal class NoImageErrorRetakeTransition(
    private val builder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>.StateDefinitionBuilder<CalibrationState.NoImageError>
) : (CalibrationState.NoImageError, CalibrationEvent.OnRetakePicture) -> StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {

    override fun invoke(
        state: CalibrationState.NoImageError,
        event: CalibrationEvent.OnRetakePicture
    ): StateMachine.Graph.State.TransitionTo<CalibrationState, Any> {
        return with(builder) {
            // This is the same TakePicture target used by the other retake transitions, so an
            // error and a rejected image recover in the same way.
            state.transitionTo(CalibrationState.TakePicture)
        }
    }
}
