/*
 * Shows a list of wifi networks during camera onboarding and hands the chosen network's ssid to
 * CameraOnboardingCameraSelectionViewModel. The list comes from navViewModel's onboarding view
 * state, which is observed once the view exists and passed into a lazily built
 * WifiNetworkController whose adapter feeds binding.content. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingCameraSelectionViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingCameraSelectionBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lets the user choose the camera's wifi network.
 */
class CameraOnboardingCameraSelectionFragment : CameraOnboardingBaseFragment() {

    override val title = "Camera Onboarding - Choose Camera"
    private var _binding: FragmentCameraOnboardingCameraSelectionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val viewModel: CameraOnboardingCameraSelectionViewModel by viewModel()
    /**
     * Built on first use in onCreateView and kept for the fragment's lifetime, so the same
     * controller serves each recreated view; a selection passes only the ssid to the view model.
     */
    private val networkController by lazy {
        WifiNetworkController(
            onNetworkSelected = { networkDetails ->
                viewModel.onCameraSelected(networkDetails.ssid)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("onCreateView")

        _binding = FragmentCameraOnboardingCameraSelectionBinding.inflate(
            inflater,
            container,
            false
        )
        binding.style = WizardStyle.Orange(requireContext())

        // mainActivity can be null here, in which case the action bar, drawer and bottom bar are
        // left untouched.
        val activity = mainActivity
        if (activity != null) {
            activity.hideActionBar()
            activity.disableNavigationDrawer()
            activity.hideBottomNavigationBar()
        }

        with(binding.content) {
            adapter = networkController.adapter
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed views; reading binding after this throws.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpTextContent()

        binding.header.closeButton.setOnClickListener {
            showCancelDialog()
        }

        setupBottomGuidelines(
            view,
            binding.body.container,
            binding.footer.footer
        )

        // Tied to viewLifecycleOwner so updates stop with the view and observers do not pile up
        // across view recreations.
        navViewModel.bindUI().observe(viewLifecycleOwner) {
            onOnboardingViewStateChanged(it)
        }
    }

    private fun onOnboardingViewStateChanged(state: CameraOnboardingViewModel.OnboardingViewState) {
        // Each new state replaces the controller's whole network list.
        networkController.setData(state.networks)
    }

    private fun setUpTextContent() {
        binding.body.description.setText(getString(R.string.camera_onboarding_choose_camera_body))
    }

    companion object
}
