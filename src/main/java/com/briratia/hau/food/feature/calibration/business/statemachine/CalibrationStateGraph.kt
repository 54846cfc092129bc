/*
 * Defines the calibration state graph for the Tinder StateMachine library as a function that
 * receives a GraphBuilder. When it is invoked, it sets the starting state taken from the shared
 * CameraCalibrationStateMachine, registers one handler object per CalibrationState subtype and
 * attaches a transition listener. Every handler gets the same machine instance, so their behaviour
 * depends on state held there rather than in this class.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine

/**
 * Graph of the calibration state machine
 */
internal class CalibrationStateGraph(private val machine: CameraCalibrationStateMachine) :
    (StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>) -> Unit {

    /**
     * All registration runs inside the builder's scope, and the initial state is read from the
     * machine at this moment, so the machine must have it ready before the graph is built.
     */
    override fun invoke(graphBuilder: StateMachine.GraphBuilder<CalibrationState, CalibrationEvent, Any>) {
        with(graphBuilder) {
            initialState(machine.initialState)

            // Matcher.any with a class matches every instance of that subtype, so a state that
            // carries data reaches the same handler whatever values it holds.
            state(StateMachine.Matcher.any(CalibrationState.PowerOnExplanation::class.java), PowerOnExplanationHandler(machine))
            state(StateMachine.Matcher.any(CalibrationState.FirstExplanation::class.java), FirstExplanationStateDefinition(machine))
            state(StateMachine.Matcher.any(CalibrationState.SecondExplanation::class.java), SecondExplanationStateSetup(machine))
            state(StateMachine.Matcher.any(CalibrationState.ThirdExplanation::class.java), ThirdExplanationStateSetup(machine))
            state(StateMachine.Matcher.any(CalibrationState.FourthExplanation::class.java), FourthExplanationStateSetup(machine))
            state(StateMachine.Matcher.any(CalibrationState.FifthExplanation::class.java), FifthExplanationStateSetup(machine))
            state(StateMachine.Matcher.any(CalibrationState.SixthExplanation::class.java), SixthExplanationConfig(machine))
            state(StateMachine.Matcher.any(CalibrationState.SeventhExplanation::class.java), SeventhExplanationConfig(machine))

            state(StateMachine.Matcher.any(CalibrationState.WaitForCalibration::class.java), WaitForCalibrationConfig(machine))
            state(StateMachine.Matcher.any(CalibrationState.TakePicture::class.java), TakePictureHandler(machine))
            state(StateMachine.Matcher.any(CalibrationState.WaitForPicture::class.java), WaitForPictureHandler(machine))
            state(StateMachine.Matcher.any(CalibrationState.NoImageError::class.java), NoImageErrorStateHandler(machine))
            state(StateMachine.Matcher.any(CalibrationState.ImageNotRectified::class.java), ImageNotRectifiedStateHandler(machine))
            state(StateMachine.Matcher.any(CalibrationState.ImageSuccess::class.java), ImageSuccessStateHandler(machine))
            state(StateMachine.Matcher.any(CalibrationState.ImageCropped::class.java), ImageCroppedStateHandler(machine))
            state(StateMachine.Matcher.any(CalibrationState.CalibrationComplete::class.java), CalibrationCompleteStateDefinition(machine))
            state(StateMachine.Matcher.any(CalibrationState.Feedback::class.java), FeedbackStateDefinition(machine))

            // TransitionLogger is registered once for the whole graph rather than per state, so it
            // sees transitions from all states.
            onTransition(TransitionLogger(machine))
        }
    }
}
