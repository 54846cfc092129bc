/*
 * Shows the camera onboarding step for when no Wi-Fi networks were found, and lets the user enter
 * another network's credentials. The view model's observed state decides when a
 * WifiCredentialsDialog opens. Showing the dialog records a start time. The dialog's callbacks,
 * filtered by dialog tag, go back to the view model along with the whole seconds elapsed since
 * then. The binding is only valid between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingJoinOtherNetworkViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingJoinOtherNetworkBinding

import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraOnboardingJoinOtherNetworkFragment :
    CameraOnboardingBaseFragment(),
    WifiCredentialsDialog.WifiCredentialsDialogCallback {

    private var _binding: FragmentCameraOnboardingJoinOtherNetworkBinding? = null
    /**
     * Throws if read while _binding is null, i.e. before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    override val title = "Camera Onboarding - Join other network"
    override var isBackButtonCallbackEnabled = true
    private val viewModel: CameraOnboardingJoinOtherNetworkViewModel by viewModel()

    // Seconds elapsed since the join-network dialog was shown
    private val dialogExposureTime
        get() = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - dialogExposureStartTime)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentCameraOnboardingJoinOtherNetworkBinding.inflate(inflater, container, false)
        with(binding) {
            setStyle(WizardStyle.DarkOrange(requireContext()))
        }
        // When mainActivity is null, the action bar, drawer and bottom bar stay as they are.
        mainActivity?.let {
            it.hideActionBar()
            it.disableNavigationDrawer()
            it.hideBottomNavigationBar()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTextContent()
        with(binding) {
            header.closeButton.setOnClickListener { showCancelDialog() }
            contentButton.setOnClickListener { viewModel.onJoinOtherNetworkTapped(getExposureTime()) }
            setupBottomGuidelines(view, body.container, footer.footer)
        }
        navViewModel.bindUI()
        // Observing with viewLifecycleOwner stops updates at onDestroyView, before updateUi could
        // touch a null binding.
        viewModel.bindUI().observe(viewLifecycleOwner, ::updateUi)
    }

    private fun setUpTextContent() {
        binding.body.description.text = getString(R.string.camera_onboarding_no_networks_body)
    }

    private fun showJoinOtherNetworkDialog() {
        // Resets the clock for this showing, so dialogExposureTime is measured from it. A tap 3.7
        // s later reports 3, because toSeconds truncates.
        dialogExposureStartTime = System.nanoTime()
        WifiCredentialsDialog.newInstance(
            tag = "joinOtherNetworkDialog"
        ).apply {
            show(parentFragmentManager, "joinOtherNetworkDialog")
            // The callback tag must match the string checked in the callback methods below, or
            // they ignore the dialog.
            setCallback(this@CameraOnboardingJoinOtherNetworkFragment, "joinOtherNetworkDialog")
        }
    }

    private fun updateUi(state: CameraOnboardingJoinOtherNetworkViewModel.JoinOtherNetworkViewState) {
        // A new dialog opens for every state emitted with the flag set. A false flag does not
        // dismiss an open one.
        if (state.showJoinNetworkDialog) {
            showJoinOtherNetworkDialog()
        }
    }

    override fun onBackButtonPressed() {
        // The view model is told before the base class handles the back press.
        viewModel.cancelOnboarding()
        super.onBackButtonPressed()
    }

    override fun onShowPasswordTapped(dialogTag: String?) {
        viewModel.onShowPasswordClicked()
    }

    override fun onCancelButtonTapped(dialogTag: String?) {
        if (dialogTag == "joinOtherNetworkDialog") {
            viewModel.dismissDialog(dialogExposureTime)
        }
    }

    override fun onPositiveButtonTapped(dialogTag: String?) {
        // Only the cancel dialog's confirmation ends onboarding. Other tags are ignored.
        if (dialogTag == "cancelDialog") {
            viewModel.cancelOnboarding()
            super.onPositiveButtonTapped(dialogTag)
        }
    }

    override fun onConnectButtonTapped(ssid: String?, password: String, dialogTag: String?) {
        if (dialogTag == "joinOtherNetworkDialog") {
            // A null SSID means no credentials are sent.
            ssid?.let {
                viewModel.sendCredentials(it, password, dialogExposureTime, getExposureTime())
            }
        }
    }

    companion object
}
