/*
 * Shows the Wi-Fi networks for camera onboarding and passes the user's pick and typed credentials
 * to a view model. The onboarding view model's state fills a WifiNetworkController, whose adapter
 * backs the list. Taps on a network or on "join other" go to the selection view model, whose state
 * then decides which credentials dialog opens. Dialogs are told apart by a tag string that comes
 * back through the callback methods, so the tags used in showPasswordDialog and in the callbacks
 * must match.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingNetworkSelectionViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingNetworkSelectionBinding
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraOnboardingNetworkSelectionFragment : CameraOnboardingBaseFragment(),
    WifiCredentialsDialog.WifiCredentialsDialogCallback {

    private var _binding: FragmentCameraOnboardingNetworkSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override val title = "Camera Onboarding - Choose Network"
    override var isBackButtonCallbackEnabled = true
    private val viewModel: CameraOnboardingNetworkSelectionViewModel by viewModel()
    /**
     * Built on first use, which is the adapter lookup in onCreateView; the selection view model is
     * reached only when a network is tapped.
     */
    private val networkController by lazy {
        WifiNetworkController(true) { network ->
            viewModel.onNetworkSelected(network, getExposureTime())
        }
    }

    /**
     * Truncates to whole seconds: 2.9 s since the dialog opened gives 2.
     */
    private fun getDialogExposureTime() =
        TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - dialogExposureStartTime)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentCameraOnboardingNetworkSelectionBinding
            .inflate(inflater, container, false)
        binding.setStyle(WizardStyle.Orange(requireContext()))
        getMainActivity()?.let {
            it.hideActionBar()
            it.disableNavigationDrawer()
            it.hideBottomNavigationBar()
        }

        // The list starts empty and gets its rows when the onboarding state observer in
        // onViewCreated calls setData.
        binding.content.adapter = networkController.adapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.closeButton.setOnClickListener {
            showCancelDialog()
        }

        binding.body.smallContentButton.setOnClickListener {
            viewModel.onJoinOtherNetworkTapped(getExposureTime())
        }

        setupBottomGuidelines(
            view,
            binding.body.container,
            binding.footer.footer
        )

        navViewModel.bindUI().observe(viewLifecycleOwner, ::onOnboardingViewStateChanged)
        viewModel.bindUI().observe(viewLifecycleOwner, ::onNetworkSelectionViewStateChanged)
    }

    internal fun onNetworkSelectionViewStateChanged(
        viewState: CameraOnboardingNetworkSelectionViewModel.NetworkSelectionViewState
    ) {
        // Both flags are checked on their own, so one state can open both dialogs; with no
        // selected credentials the password dialog is skipped.
        if (viewState.showPasswordDialog) {
            viewState.selectedNetworkCredentials?.let {
                showPasswordDialog("passwordDialog", it.ssid)
            }
        }
        if (viewState.showJoinOtherNetworkDialog) {
            showPasswordDialog("networkDialog")
        }
    }

    internal fun onOnboardingViewStateChanged(
        viewState: CameraOnboardingViewModel.OnboardingViewState
    ) {
        networkController.setData(viewState.networks)
    }

    private fun showPasswordDialog(tag: String, ssid: String? = null) {
        val dialog = WifiCredentialsDialog.newInstance(ssid, tag)
        dialog.show(parentFragmentManager, tag)
        dialog.setCallback(this, tag)
        // Starts the clock for getDialogExposureTime; opening another dialog resets it, so the
        // last dialog shown sets the time.
        dialogExposureStartTime = System.nanoTime()
    }

    override fun onBackButtonPressed() {
        viewModel.cancelOnboarding()
        super.onBackButtonPressed()
    }

    override fun onCancelButtonTapped(tag: String?) {
        // Only the two credentials dialogs count here; other tags, including null, are ignored.
        val other = tag == "networkDialog"
        if (tag == "passwordDialog" || tag == "networkDialog") {
            viewModel.dismissDialog(other, getDialogExposureTime())
        }
    }

    override fun onConnectButtonTapped(ssid: String?, password: String, tag: String?) {
        if (tag == "passwordDialog") {
            viewModel.sendCredentials(password, getDialogExposureTime(), getExposureTime())
        } else if (tag == "networkDialog" && ssid != null) {
            viewModel.joinOtherNetwork(ssid, password, getDialogExposureTime(), getExposureTime())
        }
    }

    override fun onPositiveButtonTapped(tag: String?) {
        // Only confirming the cancel dialog ends onboarding and reaches the base handler.
        if (tag == "cancelDialog") {
            viewModel.cancelOnboarding()
            super.onPositiveButtonTapped(tag)
        }
    }

    override fun onShowPasswordTapped(tag: String?) {
        if (tag == "passwordDialog" || tag == "networkDialog") {
            viewModel.onShowPasswordClicked(tag == "networkDialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment no longer holds views whose lifecycle has ended.
        _binding = null
    }

    companion object
}
