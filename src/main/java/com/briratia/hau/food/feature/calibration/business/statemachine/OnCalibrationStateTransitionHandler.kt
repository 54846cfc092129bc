/*
 * A callback contract that receives the previous state, the new state and the event of a
 * calibration transition.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

interface OnCalibrationStateTransitionHandler {
    fun onStateTransition(previousState: CalibrationState, currentState: CalibrationState, event: CalibrationEvent)
}
