/*
 * Hosts the camera onboarding flow as a nested navigation graph inside this fragment. It reads the
 * household id and the go-to-storage flag from its own navigation arguments and passes them as
 * start-destination arguments when it sets the graph on the child NavHostFragment, so the first
 * onboarding screen receives them. It also hides the activity's action bar, drawer and bottom bar,
 * and keeps a bottom guideline clear of the system bars using window insets.
 */
package com.briratia.hau.food.feature.onboarding.view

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
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingContainerBinding

import org.koin.core.component.KoinComponent

class CameraOnboardingContainerFragment : BaseFragment(), KoinComponent {

    override val title: String = "Camera Onboarding"

    // Fragment properties
    override val isShoppingListShareLinkDetectionEnabled = false
    override val hasToolbar = false

    private var _binding: FragmentCameraOnboardingContainerBinding? = null
    private val args: CameraOnboardingContainerFragmentArgs by navArgs()
    /**
     * Throws when used outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    // Navigation
    private val onboardingNavController: NavController
        get() {
            // The hard cast throws if the layout has no fragment with this id or it is not a
            // NavHostFragment, so read this only once the view exists.
            val navHostFragment = childFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment) as NavHostFragment
            return navHostFragment.navController
        }

    // UI/lifecycle
    private fun setupBottomGuideline() {
        // The guideline's end offset tracks the bottom system-bar inset. For example, a 48 px
        // navigation bar places the guideline 48 px above the bottom. The insets are returned
        // unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.guidelineBottom) { guideline, insets ->
            (guideline as? Guideline)?.setGuidelineEnd(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        // Asks for a fresh insets pass so the listener runs even if insets were dispatched before
        // it was attached.
        binding.guidelineBottom.requestApplyInsets()
    }

    // Fragment lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView")
        _binding = FragmentCameraOnboardingContainerBinding.inflate(inflater, container, false)
        mainActivity?.exitFullscreen()
        mainActivity?.hideActionBar()
        mainActivity?.disableNavigationDrawer()
        mainActivity?.hideBottomNavigationBar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val startDestinationArguments = Bundle().apply {
            putString("household_id", args.householdId)
            putBoolean("go_to_storage_after_setup", args.goToStorageAfterSetup)
        }
        // The bundle keys must match the argument names the graph's start destination reads, or it
        // will not see these values.
        onboardingNavController.setGraph(R.navigation.onboarding_nav_graph, startDestinationArguments)
        setupBottomGuideline()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not kept alive by this fragment.
        _binding = null
    }

    companion object
}
