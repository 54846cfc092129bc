/*
 * Shows the network-fetch step of camera onboarding in the orange gradient style, with the host
 * activity's action bar, drawer and bottom bar hidden. Once the view exists it sets the body text,
 * binds navViewModel's UI and starts the network fetch in its view model. Confirming the cancel
 * dialog and pressing back both cancel onboarding through the view model before the base fragment
 * handles the event.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingFetchNetworkViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingFetchNetworkBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraOnboardingFetchNetworkFragment : CameraOnboardingBaseFragment() {

    private val viewModel: CameraOnboardingFetchNetworkViewModel by viewModel()
    override val title: String = "Camera Onboarding - Fetch Networks"
    /**
     * Set to true, which turns on the base fragment's back-button callback for this screen so
     * onBackButtonPressed below is reached.
     */
    override var isBackButtonCallbackEnabled = true
    private var _binding: FragmentCameraOnboardingFetchNetworkBinding? = null
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding =
            FragmentCameraOnboardingFetchNetworkBinding.inflate(inflater, container, false)
        binding.style = WizardStyle.OrangeGradient(requireContext())

        mainActivity?.apply {
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpTextContent()

        binding.header.closeButton.setOnClickListener { showCancelDialog() }

        val cl = binding.body.container
        val footer = binding.footer.footer
        // The bottom guidelines are positioned from the root view, the body container and the
        // footer.
        setupBottomGuidelines(view, cl, footer)

        navViewModel.bindUI()

        // Runs on every view creation, so returning from the back stack starts a new fetch.
        viewModel.fetchNetworks()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setUpTextContent() {
        binding.body.description.text =
            getString(R.string.camera_onboarding_get_networks_body)
    }

    override fun onPositiveButtonTapped(tag: String?) {
        // Only the "cancelDialog" tag is handled. Any other tag, including null, does nothing and
        // skips the base handling.
        when (tag) {
            "cancelDialog" -> {
                viewModel.cancelOnboarding()
                super.onPositiveButtonTapped(tag)
            }
        }
    }

    override fun onBackButtonPressed() {
        // Onboarding is cancelled before the base fragment performs its own back handling.
        viewModel.cancelOnboarding()
        super.onBackButtonPressed()
    }

    companion object
}
