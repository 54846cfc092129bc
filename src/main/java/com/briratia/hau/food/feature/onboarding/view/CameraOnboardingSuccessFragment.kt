/*
 * Shows the success step of camera onboarding in the green wizard style, hiding the action bar,
 * navigation drawer and bottom navigation and putting the activity into full screen. Its calibrate
 * button hands control to navViewModel.onStartCalibration. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingSuccessBinding

class CameraOnboardingSuccessFragment : CameraOnboardingBaseFragment() {

    private var _binding: FragmentCameraOnboardingSuccessBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding
        get() = _binding!!

    override val title: String = "Camera Onboarding - Success"

    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentCameraOnboardingSuccessBinding.inflate(inflater, container, false)
        binding.style = WizardStyle.Green(requireContext())
        // getMainActivity can return null, in which case none of the window changes are made.
        getMainActivity()?.apply {
            hideActionBar()

            disableNavigationDrawer()
            hideBottomNavigationBar()
            enterFullscreen()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field drops the view hierarchy, so the binding is not kept alive while the
        // fragment outlives its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Safe to use binding here because onViewCreated runs after onCreateView has set it.
            body.description.text = getString(R.string.camera_onboarding_finished_body)
            calibrateButton.setOnClickListener {
                navViewModel.onStartCalibration()
            }
        }
    }

    companion object
}
