/*
 * Runs the onboarding step that connects to the camera and handles a failed connection. When the
 * shared onboarding view model (navViewModel, from the base class) emits ConnectToCamera and holds
 * a camera SSID, the fragment passes that SSID to its own connecting view model. That view model's
 * state decides whether the failure dialog appears. The dialog's OK button reports back through
 * onErrorDialogDismissed, and its link opens the system Wi-Fi settings so the user can connect by
 * hand.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.showMultiLinkRoundedAlertDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.MultiLinkRoundedAlertDialog
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingConnectingViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingConnectingViewModel.ConnectingViewState
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel.OnboardingAction
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel.OnboardingViewState
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingConnectingBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraOnboardingConnectingFragment : CameraOnboardingBaseFragment(),
    MultiLinkRoundedAlertDialog.OnMultiLinkClickListener {

    // Fragment properties
    override val title: String = "Camera Onboarding - Connecting"
    private var _binding: FragmentCameraOnboardingConnectingBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, while
     * _binding is null.
     */
    private val binding get() = _binding!!

    // View model
    private val viewModel by viewModel<CameraOnboardingConnectingViewModel>()

    // UI/lifecycle
    private fun subscribeToUI() {
        // Both observers use the view lifecycle, so they are detached when the view is destroyed
        // and added again in each onViewCreated.
        navViewModel.bindUI().observe(viewLifecycleOwner, ::onOnboardingViewStateChanged)
        viewModel.bindUI().observe(viewLifecycleOwner, ::onConnectingViewStateChanged)
    }

    private fun onOnboardingViewStateChanged(onboardingViewState: OnboardingViewState) {
        // A null action is ignored, and any action other than ConnectToCamera is only logged.
        when (val action = onboardingViewState.action) {
            OnboardingAction.ConnectToCamera -> {
                val cameraSsid = navViewModel.cameraSsid
                // With no SSID stored on the shared view model, no connection is attempted and
                // nothing is reported, so the screen just waits.
                if (cameraSsid != null) {
                    viewModel.connectToCamera(cameraSsid)
                }
            }
            else -> action?.let { Log.d("Unhandled action $it") }
        }
    }

    private fun onConnectingViewStateChanged(connectingViewState: ConnectingViewState) {
        when {
            // Only the failure flag is acted on here; other changes to the connecting state have
            // no effect in this fragment.
            connectingViewState.showConnectionFailedError -> {
                Log.d("Connection failed.")
                showConnectionFailedErrorDialog()
            }
        }
    }

    // Navigation
    private fun openWifiSettings() {
        val openWifiSettingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(openWifiSettingsIntent)
    }

    // Views/dialogs
    private fun setUpTextContent() {
        with(binding.body) {
            description.text = getString(R.string.camera_onboarding_connecting_body)
        }
    }

    private fun showConnectionFailedErrorDialog() {
        // The messages and messageLinksText arrays line up by index: -1 gives the first message no
        // link, and the second message carries the manual-connect link. The tag must match the
        // strings checked in onDialogButtonClicked and onLinkClicked.
        showMultiLinkRoundedAlertDialog(
            title = R.string.camera_onboarding_connection_failed_title,
            messages = intArrayOf(R.string.camera_onboarding_connection_failed_message, R.string.camera_onboarding_connect_manually_message),
            messageLinksText = intArrayOf(-1, R.string.camera_onboarding_connect_manually_link),
            positiveButtonTextAttr = R.attr.primary01,
            positiveButtonText = R.string.button_ok,
            dialogTag = "connectionFailedErrorDialog",
            listener = this)
    }

    // Fragment lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView")
        _binding = FragmentCameraOnboardingConnectingBinding.inflate(inflater, container, false)
        binding.style = WizardStyle.OrangeGradient(requireContext())
        mainActivity?.hideActionBar()
        mainActivity?.disableNavigationDrawer()
        mainActivity?.hideBottomNavigationBar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTextContent()
        // showCancelDialog comes from the base fragment; its button callbacks reach the super call
        // in onDialogButtonClicked.
        binding.header.closeButton.setOnClickListener { showCancelDialog() }
        setupBottomGuidelines(view, binding.body.container, binding.footer.footer)
        subscribeToUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on.
        _binding = null
    }

    // AlertDialog listeners
    override fun onDialogButtonClicked(tag: String) {
        // Unknown tags are passed to the base class so its own dialogs, such as the cancel dialog,
        // still get handled.
        when (tag) {
            "connectionFailedErrorDialog" -> {
                viewModel.onErrorDialogDismissed()
            }
            else -> super.onDialogButtonClicked(tag)
        }
    }

    override fun onLinkClicked(tag: String, linkResId: Int) {
        when {
            // Both the tag and the link resource must match; any other link click does nothing.
            tag == "connectionFailedErrorDialog" && linkResId == R.string.camera_onboarding_connect_manually_link -> {
                openWifiSettings()
            }
        }
    }

    companion object
}
