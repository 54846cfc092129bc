/*
 * Walks the camera calibration wizard with a registered test camera and follows its state machine.
 * `startAndWaitForPicture` signs up, adds a camera, opens the wizard and clicks through its
 * explanation steps to the photo request. Each test then sets the device's image quality and takes
 * a photo, or lets the long poll run out, and checks where the wizard goes next. `next` clicks the
 * footer and waits for the expected state, so the steps must follow the machine's own order. The
 * tests share the state machine from Koin, the device and the fake server.
 */
package com.briratia.hau.food.feature.calibration

import android.view.View
import android.widget.TextView
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState
import com.briratia.hau.food.feature.calibration.business.statemachine.CameraCalibrationStateMachine
import com.briratia.hau.food.feature.calibration.view.CameraCalibrationExplanationFragment
import com.briratia.hau.food.feature.calibration.view.CameraCalibrationNotRectifiedFragment
import com.briratia.hau.food.feature.calibration.view.CameraInstallationFeedbackFragment
import com.briratia.hau.food.feature.camera.CameraAppTest
import com.briratia.hau.food.feature.camera.view.calibration.CameraCropFragment
import com.briratia.hau.food.feature.camera.view.calibration.CameraStartCropFragment
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import com.canhub.cropper.CropImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

class CameraCalibrationTest : CameraAppTest() {

    /**
     * A getter, so each access fetches the machine from Koin again.
     */
    private val machine get() = koin<CameraCalibrationStateMachine>()

    /**
     * One wizard step: the footer click on the shown explanation fragment, then a wait of up to 20
     * seconds by default for the machine to reach the expected state.
     */
    private fun MainActivity.next(expected: CalibrationState, timeoutMillis: Long = 20_000) {
        awaitShown<CameraCalibrationExplanationFragment>().click(R.id.footerButton)
        await(timeoutMillis) { machine.state == expected }
    }

    /** Opens the wizard for a new camera and walks it up to the picture the camera is asked to take. */
    private fun startAndWaitForPicture(initialSetup: Boolean): Triple<MainActivity, UUID, String> {
        val (activity, listId) = startSignedIn()
        // The wizard's navigation arguments take ids as strings.
        val cameraId = addCamera(listId).stringValue
        activity.navController.navigate(
            AppNavigationDirections.actionGlobalCameraCalibrationDestination(cameraId, listId.toString(), initialSetup, false)
        )
        // The wizard reads initialSetup before its state machine is first used.
        activity.awaitShown<CameraCalibrationExplanationFragment>()
        // Outside initial setup, the wizard starts at the power-on explanation, so one extra step
        // is needed to reach the first explanation.
        if (!initialSetup) {
            await { machine.state == CalibrationState.PowerOnExplanation }
            activity.next(CalibrationState.FirstExplanation)
        }
        await { machine.state == CalibrationState.FirstExplanation }
        // Seven footer clicks: six explanation steps and then the wait for calibration, in the
        // machine's order.
        listOf(
            CalibrationState.SecondExplanation, CalibrationState.ThirdExplanation, CalibrationState.FourthExplanation,
            CalibrationState.FifthExplanation, CalibrationState.SixthExplanation, CalibrationState.SeventhExplanation,
            CalibrationState.WaitForCalibration,
        ).forEach { activity.next(it) }
        // Reaching the photo request can take long after the wait for calibration, so this wait is
        // allowed 60 seconds.
        await(60_000) { machine.state == CalibrationState.TakePicture }
        activity.next(CalibrationState.WaitForPicture)
        return Triple(activity, listId, cameraId)
    }

    @Test
    fun initialSetupRunsFromFirstStepToCameraDetails() {
        val (activity, _, cameraId) = startAndWaitForPicture(initialSetup = true)
        device.setImageQuality("OK")
        device.takePhoto()

        val crop = activity.awaitShown<CameraCropFragment>(60_000)
        // The crop can be saved only when the cropper has an image, so the test waits for a
        // non-null cropped image first.
        await(30_000) { crop.requireView().findViewById<CropImageView>(R.id.cropView).getCroppedImage() != null }
        crop.click(R.id.saveButton)
        activity.awaitShown<CameraStartCropFragment>().click(R.id.footerButton)
        await { machine.state == CalibrationState.CalibrationComplete }
        // The prefix "2" after the path matches any 2xx status for the uploaded crop.
        assertTrue(server.requestLog().any { it.startsWith("POST /api/v1/camera/cropping 2") })

        activity.next(CalibrationState.Feedback)
        activity.awaitShown<CameraInstallationFeedbackFragment>().click(R.id.finish_button)
        await { activity.navController.currentDestination?.id == R.id.camera_details_destination }
        // The details screen must open for this very camera, which is checked against the
        // navigation argument.
        assertEquals(cameraId, activity.navController.currentBackStackEntry?.arguments?.getString("cameraId"))
    }

    @Test
    fun badPictureShowsNotRectifiedAndRetakeAsksAgain() {
        val (activity, _, _) = startAndWaitForPicture(initialSetup = false)
        // A "NOK" quality makes the picture fail rectification, and the wizard shows the
        // not-rectified step.
        device.setImageQuality("NOK")
        device.takePhoto()

        val notRectified = activity.awaitShown<CameraCalibrationNotRectifiedFragment>(60_000)
        // The retake button is on screen.
        assertTrue(notRectified.requireView().findViewById<View>(R.id.footerButton).isShown)
        // The retake button takes the wizard back to the photo request.
        notRectified.click(R.id.footerButton)
        await { machine.state == CalibrationState.TakePicture }
        device.setImageQuality("OK")
    }

    @Test
    fun noPictureInTimeShowsTheNoImageStep() {
        // A 200 ms long poll makes the wait for a picture run out quickly, so the machine moves to
        // NoImageError; the finally block puts back the 20-second poll for later tests.
        server.setLongPollMillis(200)
        try {
            val (activity, _, _) = startAndWaitForPicture(initialSetup = false)
            await(60_000) { machine.state == CalibrationState.NoImageError }
            // The step says what went wrong.
            val description = activity.awaitShown<CameraCalibrationExplanationFragment>().requireView().findViewById<TextView>(R.id.description)
            // The text is compared with the no-image string resource, since the same explanation
            // fragment serves many steps.
            await { description.text.toString() == activity.getString(R.string.camera_calibration_no_image_received_body) }
            assertTrue(description.isShown)
            activity.next(CalibrationState.TakePicture)
        } finally {
            server.setLongPollMillis(20_000)
        }
    }
}
