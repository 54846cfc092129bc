/*
 * Sets up the calibration flow inside a nested navigation host, with its own layout and system
 * chrome. onCreateView inflates the binding and hides the main activity's fullscreen mode, action
 * bar, navigation drawer and bottom bar. onViewCreated copies this fragment's arguments into the
 * child graph, then keeps the bottom guideline aligned with the system bar inset. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.calibration.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraCalibrationContainerBinding
import org.koin.core.component.KoinComponent

class CameraCalibrationContainerFragment : BaseFragment(), KoinComponent {

    override val hasToolbar: Boolean = false

    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    override val title: String = "Camera Calibration"

    private var _binding: FragmentCameraCalibrationContainerBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    private val args: CameraCalibrationContainerFragmentArgs by navArgs()

    /**
     * Looks up the child NavHostFragment on every read, so it only works once the layout holding
     * that host is inflated.
     */
    private val calibrationNavController: NavController
        get() = (childFragmentManager.findFragmentById(R.id.calibration_nav_host_fragment) as NavHostFragment).navController
    
    private fun setupBottomGuideline() {
        // Puts the guideline's end at the bottom system-bar inset, so a 48 px navigation bar gives
        // a guideline 48 px above the bottom edge.
        ViewCompat.setOnApplyWindowInsetsListener(binding.guidelineBottom) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            (view as? Guideline)?.setGuidelineEnd(insets.bottom)
            // Returns the insets unconsumed so child views still receive them.
            windowInsets
        }
        // Asks for an inset pass now so the listener runs without waiting for a later dispatch.
        binding.guidelineBottom.requestApplyInsets()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")

        _binding = FragmentCameraCalibrationContainerBinding.inflate(inflater, container, false)

        // If getMainActivity returns null, none of the chrome changes are made.
        getMainActivity()?.apply {
            exitFullscreen()
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The graph receives snake_case keys, while fromBundle reads camelCase keys, so
        // destinations must read these names.
        val graphArgs = Bundle().apply {
            putString("camera_id", args.cameraId)
            putString("shopping_list_id", args.shoppingListId)
            putBoolean("initial_setup", args.initialSetup)
            putBoolean("go_to_storage_after_setup", args.goToStorageAfterSetup)
        }
        // Runs here rather than in onCreateView because the child NavHostFragment must already
        // exist for calibrationNavController.
        calibrationNavController.setGraph(R.navigation.calibration_nav_graph, graphArgs)

        setupBottomGuideline()
    }

    companion object
}
