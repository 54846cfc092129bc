/*
 * Drives navigation through the camera onboarding flow using two NavControllers: an onboarding
 * controller held through a weak reference, and the main controller inherited from BaseRouter.
 * Each present method logs its name and navigates the onboarding controller to one fixed
 * destination. If no onboarding controller is available, the call only logs a warning and
 * navigates nowhere, so setOnboardingNavController has to be called before any present method.
 * Leaving the flow and starting calibration both act on the main controller instead.
 */
package com.briratia.hau.food.feature.onboarding.view

import androidx.navigation.NavController
import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Router for the camera onboarding screens.
 */
class CameraOnboardingRouter : BaseRouter() {
    /**
     * Weak so that the router does not keep the controller reachable once its owner is gone; the
     * reference may be cleared at any time, so reads go through getOnboardingNavController.
     */
    private var weakOnboardingNavController: WeakReference<NavController>? = null

    /**
     * Used only to leave onboarding and to open calibration, never for steps inside the flow.
     */
    private fun getMainNavController(): NavController? {
        return navController
    }

    /**
     * Returns null both when no controller was ever set and when the weak reference has been
     * cleared, logging a warning in either case; also passes the value through unchanged.
     */
    fun getOnboardingNavController(): NavController? {
        return weakOnboardingNavController?.get().also {
            if (it == null) Log.w("NavController not set")
        }
    }

    /**
     * A null argument is ignored, so an earlier controller stays in place rather than being
     * cleared; a non-null one replaces it.
     */
    fun setOnboardingNavController(controller: NavController?) {
        if (controller != null) {
            weakOnboardingNavController = WeakReference(controller)
        }
    }

    fun presentUnboxingScreen() {
        Log.i("presentUnboxingScreen")
        // As in every present method below, a missing onboarding controller makes the safe call
        // skip navigation, so nothing happens beyond the log lines.
        getOnboardingNavController()?.navigate(R.id.cameraOnboardingUnboxFragment)
    }

    fun presentPowerOnScreen() {
        Log.i("presentPowerOnScreen")
        getOnboardingNavController()?.navigate(
            R.id.cameraOnboardingPowerOnFragment
        )
    }

    fun presentSelectNetworkScreen() {
        Log.i("presentSelectNetworkScreen")
        getOnboardingNavController()?.navigate(
            R.id.cameraOnboardingNetworkSelectionFragment
        )
    }

    fun presentJoinOtherNetworkScreen() {
        Log.i("presentJoinOtherNetworkScreen")
        getOnboardingNavController()?.navigate(
            R.id.cameraOnboardingJoinOtherNetworkFragment
        )
    }

    fun presentFetchNetworkScreen() {
        Log.i("presentFetchNetworkScreen")
        getOnboardingNavController()?.navigate(
            R.id.cameraOnboardingFetchNetworkFragment
        )
    }

    fun presentAwaitOnboardingScreen() {
        Log.i("presentAwaitOnboardingScreen")
        getOnboardingNavController()?.navigate(
            R.id.cameraOnboardingAwaitOnboardingFragment
        )
    }

    fun presentConnectingScreen() {
        Log.i("presentConnectingScreen")
        getOnboardingNavController()?.navigate(
            R.id.cameraOnboardingConnectingFragment
        )
    }

    fun presentCameraSearchScreen() {
        Log.i("presentCameraSearchScreen")
        getOnboardingNavController()?.navigate(
            R.id.cameraOnboardingCameraSearchFragment
        )
    }

    fun presentCameraSelectionScreen() {
        Log.i("presentCameraSelectionScreen")
        getOnboardingNavController()?.navigate(
            R.id.cameraOnboardingCameraSelectionFragment
        )
    }

    fun presentOnboardingErrorScreen() {
        Log.i("presentOnboardingErrorScreen")
        getOnboardingNavController()?.navigate(
            R.id.cameraOnboardingErrorFragment
        )
    }

    fun presentOnboardingSuccessScreen() {
        Log.i("presentOnboardingSuccessScreen")
        getOnboardingNavController()?.navigate(
            R.id.cameraOnboardingSuccessFragment
        )
    }

    fun presentFakeCameraOnboarding() {
        Log.i("presentFakeCameraOnboardingScreen")
        getOnboardingNavController()?.navigate(
            R.id.cameraFakeOnboardingFragment
        )
    }

    fun quitOnboardingScreen() {
        Log.i("quitOnboardingScreen")
        // Pops a single entry from the main controller's back stack, not the onboarding
        // controller's.
        getMainNavController()?.popBackStack()
    }

    fun presentCameraCalibration(
        cameraId: CameraId,
        shoppingListId: UUID,
        retryOrSkip: Boolean,
        startBySelectingNewLayouts: Boolean
    ) {
        Log.i("presentCameraCalibration")
        // The pop must come first. Calibration is then pushed where onboarding was; in the reverse
        // order the pop would remove the calibration screen just added.
        quitOnboardingScreen()
        // The camera id and shopping list id are passed as strings, through stringValue and
        // toString.
        val direction = AppNavigationDirections.actionGlobalCameraCalibrationDestination(
            cameraId.stringValue,
            shoppingListId.toString(),
            retryOrSkip,
            startBySelectingNewLayouts
        )
        getMainNavController()?.navigate(direction)
    }
}
