package com.briratia.hau.food.feature.calibration.business.statemachine

/**
 * Abstraction of all possible events leading to state changes for our CalibrationStateMachine
 */
sealed class CalibrationEvent {
    /**
     * Sent upon click on "next" button. This triggers display of "take a picture"
     * instructions from flow chart
     */
    object OnNext : CalibrationEvent()

    /**
     * Sent upon click on "Back" button. Should return to previous screen.
     */
    object OnBack : CalibrationEvent()

    /**
     * Sent upon failure of calibration, after which the re-calibration button should now be able
     * to become clickable.
     */
    object OnRetakePicture : CalibrationEvent()

    /**
     * Sent upon click on the camera details button, in order to show the camera details page
     */
    object OnShowCameraDetails: CalibrationEvent()

    /**
     * Sent upon click on end calibration button with valid photo, in order to leave camera calibration process
     */
    object OnImageSuccess: CalibrationEvent()

    /**
     * Sent upon multiple failures of camera calibration, in order to open camera setup feedback fragment
     */
    object OnShowCameraSetupFeedback: CalibrationEvent()

    /**
     * Sent when self developed new image cropping tool provides the user with a new image
     * feedback: Picture was taken successfully but probably tilted and it is okay to continue with it
     */
    object OnImageNotRectified : CalibrationEvent()

    /**
     * Sent when user wants to recrop a valid image
     */
    object OnRecropImage : CalibrationEvent()

    /**
     * Sent when TensorCalibSDK calls OnImageComplete callback
     */
    data class OnImageCropped(val localUri: String) : CalibrationEvent()

    /**
     * Sent when user cancels the calibration process
     */
    object OnCancelCalibration : CalibrationEvent()

    /**
     * Carries no data, so every send is the same single instance and can be matched with either
     * `is` or `==`. Unlike OnImageCropped, it cannot tell the receiver anything about which image
     * was missing.
     */
    object OnNoImageError : CalibrationEvent()
}
