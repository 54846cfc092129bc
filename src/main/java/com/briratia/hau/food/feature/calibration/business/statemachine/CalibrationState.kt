package com.briratia.hau.food.feature.calibration.business.statemachine

import java.io.Serializable

/**
 * Representation of all possible states our CalibrationStateMachine could get into.
 * In case any of your state takes arguments with it (to be shown on the new state), simply
 * convert the state (an object) to a data class.
 */
sealed class CalibrationState : Serializable {
    /**
     * Wait for cold start of Fridge (+-5min)
     * UI: PowerOnExplanation
     */
    object PowerOnExplanation : CalibrationState()

    /**
     * Sent upon click on "next" button. This triggers display of "take a picture"
     * instructions on the first explanation page
     */
    object FirstExplanation : CalibrationState()
    /**
     * Sent upon click on "next" button on the first explanation page (text:"take a picture")
     * instructions from flow chart
     */
    object SecondExplanation : CalibrationState()

    /**
     * Sent upon click on "next" button on the second explanation page: put the sticker on the
     * holder.
     */
    object ThirdExplanation : CalibrationState()

    /**
     * Sent upon click on "next" button on the second explanation page - it triggers the camera to
     * be presented.
     */
    object TakePicture : CalibrationState()
    /**
     * Intermediate state that is triggered as soon as the Camera App presents the correct picture
     * on the third explanation page
     */
    object WaitForPicture : CalibrationState()
    /**
     * Intermediate state that is triggered as soon as the user tapped the "take picture"
     * button on the fourth explanation page
     */
    object WaitForCalibration : CalibrationState()

    /**
     * App waits for fourth explanation page to be displayed, In case
     * the calibration succeeds no new photo must be taken!
     * ("STEP 4 wait") from flow chart
     */
    object ImageNotRectified : CalibrationState()
    /**
     * Sent upon multiple/specific (?) failures of calibration, after which the
     * re-calibration button should now be able to become clickable.
     */
    object NoImageError: CalibrationState()

    /**
     * Replaces "displays failure message" state from flow chart.
     * UI: shows failure message, Moves on automatically to fourth explanation page
     * as soon as the window is not front-facing anymore (?)
     * is triggered by "onCalibrationComplete(isSuccessful == false)" callback
     */
    object Feedback : CalibrationState()

    /**
     * Because the sealed class is Serializable, a plain object read back from a saved state is a
     * new instance. Compare states with `is` rather than `==` or identity so that restored states
     * still match.
     */
    object SeventhExplanation: CalibrationState()

    /**
     * The only state with a payload. It must stay Serializable like its parent, which a String is.
     * As a data class, two ImageCropped states with the same localUri compare equal.
     */
    data class ImageCropped(val localUri : String) : CalibrationState()

    object CalibrationComplete : CalibrationState()
    /**
     * Sealed subclasses have no ordinal, so the declaration order of these explanation pages says
     * nothing about the order they are shown in.
     */
    object FifthExplanation : CalibrationState()
    object FourthExplanation : CalibrationState()
    object SixthExplanation : CalibrationState()
    object ImageSuccess : CalibrationState()
}
