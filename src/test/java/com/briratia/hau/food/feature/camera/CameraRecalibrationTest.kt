/*
 * Quits the initial calibration at its first explanation, then recalibrates from the camera's
 * details and confirms in the reposition dialog. The Koin-provided state machine must then start
 * at PowerOnExplanation, and the footer button must move it to FirstExplanation. The machine
 * getter resolves the state machine from Koin on each read, so every poll sees its current state.
 */
package com.briratia.hau.food.feature.camera

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState
import com.briratia.hau.food.feature.calibration.business.statemachine.CameraCalibrationStateMachine
import com.briratia.hau.food.feature.calibration.view.CameraCalibrationExplanationFragment
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsFragment
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import org.junit.Test

class CameraRecalibrationTest : CameraAppTest() {

    private val machine get() = koin<CameraCalibrationStateMachine>()

    @Test
    fun recalibrateFromDetailsAfterTheInitialSetupStartsAtPowerOn() {
        val (activity, listId) = startSignedIn()
        val cameraId = addCamera(listId).stringValue
        // The initial setup as onboarding opens it, quit at its first step.
        activity.navController.navigate(AppNavigationDirections.actionGlobalCameraCalibrationDestination(cameraId, listId.toString(), true, false))
        activity.awaitShown<CameraCalibrationExplanationFragment>()
        // The initial setup starts at FirstExplanation, unlike a recalibration.
        await { machine.state == CalibrationState.FirstExplanation }
        activity.awaitShown<CameraCalibrationExplanationFragment>().click(R.id.close_button)
        // Closing leaves the calibration destination, so the next visit is a new start.
        await { activity.navController.currentDestination?.id != R.id.camera_calibration_destination }

        // Later: "recalibrate" in the camera's details, confirmed in its dialog.
        activity.navController.navigate(AppNavigationDirections.actionGlobalCameraDetailsDestination(cameraId, Mode.Details))
        activity.awaitShown<CameraDetailsFragment>().click(R.id.camera_recalibrate_button)
        // Depth-first search of the fragment tree for the reposition dialog, matched by tag and
        // type.
        fun find(f: Fragment): Fragment? =
            f.takeIf { it.tag == "repositionDialogTag" && it is DialogFragment } ?: f.childFragmentManager.fragments.firstNotNullOfOrNull(::find)
        // The dialog appears asynchronously after the button click, so the lookup is polled until
        // its view exists.
        await { activity.supportFragmentManager.fragments.firstNotNullOfOrNull(::find)?.view != null }
        activity.supportFragmentManager.fragments.firstNotNullOfOrNull(::find)!!.requireView()
            .findText(activity.getString(R.string.camera_detail_recalibrate_dialog_confirm_button))!!.performClick()

        activity.awaitShown<CameraCalibrationExplanationFragment>()
        // A recalibration starts one step earlier than the initial setup, at PowerOnExplanation.
        await { machine.state == CalibrationState.PowerOnExplanation }
        activity.awaitShown<CameraCalibrationExplanationFragment>().click(R.id.footerButton)
        // The footer button advances the machine to FirstExplanation.
        await { machine.state == CalibrationState.FirstExplanation }
    }
}
