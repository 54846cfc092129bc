/*
 * Routes the calibration screens. Steps inside the flow navigate with the calibration
 * NavController, while leaving the flow uses the main controller from BaseRouter. The calibration
 * controller is kept only through a WeakReference. If it was never set or has been collected,
 * calibration navigation does nothing beyond logging a warning. The not-rectified fragment sets it
 * in onCreateView.
 */
package com.briratia.hau.food.feature.calibration.view

import androidx.navigation.NavController
import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.CalibrationNavigationDirections
import com.briratia.hau.hngry.R
import java.lang.ref.WeakReference

class CameraCalibrationRouter : BaseRouter() {

    private var weakCalibrationNavController: WeakReference<NavController>? = null
    /**
     * Setting null is ignored, so an earlier controller stays in place; reading it logs a warning
     * whenever none is available.
     */
    var calibrationNavController: NavController?
        get() {
            return weakCalibrationNavController?.get().also {
                if (it == null) {
                    Log.w("NavController not set")
                }
            }
        }
        set(value) {
            if (value != null) {
                weakCalibrationNavController = WeakReference(value)
            }
        }

    private val mainNavController: NavController?
        get() = navController

    fun presentNotRectifiedScreen() {
        Log.i("presentNotRectifiedScreen")
        calibrationNavController
            ?.navigate(R.id.action_global_cameraCalibrationNotRectifiedFragment)
    }

    fun presentFeedbackScreen() {
        Log.i("presentFeedbackScreen")
        calibrationNavController
            ?.navigate(R.id.action_global_cameraFeedbackFragment)
    }

    fun presentExplanationScreen() {
        Log.i("presentExplanationScreen")
        calibrationNavController
            ?.navigate(R.id.action_global_cameraCalibrationExplanationFragment)
    }


    /**
     * Pops the current main entry first so the details screen, in Details mode, replaces that
     * entry rather than stacking on top of it.
     */
    fun presentCameraDetails(id: CameraId, isFixingIssue: Boolean) {
        mainNavController?.popBackStack()

        mainNavController?.navigate(
            AppNavigationDirections.actionGlobalCameraDetailsDestination(
                id.stringValue,
                Mode.Details,
                isFixingIssue
            )
        )
    }

    fun presentCropScreen(cameraId: CameraId) {
        Log.i("presentCropScreen")
        calibrationNavController
            ?.navigate(
                CalibrationNavigationDirections.actionGlobalCameraCropFragment(
                cameraId.stringValue)
            )
    }

    /**
     * shouldShowFeedbackScreen is passed on as isInitialSetup.
     */
    fun presentCropSuccessScreen(localUri: String, shouldShowFeedbackScreen: Boolean) {
        Log.i("presentCropSuccessScreen")
        calibrationNavController?.navigate(
            CalibrationNavigationDirections.actionGlobalCameraStartCropFragment(
             localUri,
                isInitialSetup = shouldShowFeedbackScreen
            )
        )
    }

    /**
     * Pops one entry off the main back stack to leave calibration.
     */
    fun quitCalibrationScreen() {
        Log.i("quitCalibrationScreen")
        mainNavController?.popBackStack()
    }
}
