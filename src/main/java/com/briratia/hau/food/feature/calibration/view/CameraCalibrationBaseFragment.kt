package com.briratia.hau.food.feature.calibration.view

import com.briratia.hau.food.application.core.view.BaseVideoPlayerFragment
import com.briratia.hau.food.feature.calibration.business.CameraCalibrationViewModel
import com.briratia.hau.hngry.R
import org.koin.androidx.navigation.koinNavGraphViewModel

abstract class CameraCalibrationBaseFragment : BaseVideoPlayerFragment() {

    override val hasToolbar: Boolean = false

    override val hasVideoPlayer: Boolean = false

    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    override var isBackButtonCallbackEnabled: Boolean = true

    // Shared across all screens of the calibration navigation graph
    protected val navViewModel: CameraCalibrationViewModel by koinNavGraphViewModel(R.id.calibration_navigation)

    /**
     * Back quits the whole calibration through the shared view model and passes along loopCount,
     * so every screen of the flow ends the same way.
     */
    override fun onBackButtonPressed() {
        navViewModel.onQuitCalibration(loopCount)
    }
}
