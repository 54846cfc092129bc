package com.briratia.hau.food.feature.calibration.view

import com.briratia.hau.food.application.core.view.BaseVideoPlayerFragment
import com.briratia.hau.food.feature.calibration.business.CameraCalibrationViewModel
import com.briratia.hau.hngry.R
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class CameraCalibrationBaseFragment : BaseVideoPlayerFragment() {

    override val hasToolbar: Boolean = false

    override val hasVideoPlayer: Boolean = false

    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    override var isBackButtonCallbackEnabled: Boolean = true

    // Shared across all screens of the calibration navigation graph, owned by the graph's back stack
    // entry (koinNavGraphViewModel of koin-androidx-navigation 3.2.0 calls a function Koin 3.5 lacks)
    protected val navViewModel: CameraCalibrationViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.calibration_navigation) })

    /**
     * Back quits the whole calibration through the shared view model and passes along loopCount,
     * so every screen of the flow ends the same way.
     */
    override fun onBackButtonPressed() {
        navViewModel.onQuitCalibration(loopCount)
    }
}
