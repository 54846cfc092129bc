/*
 * Runs the camera-search step of onboarding: it inflates its binding, hides the activity's action
 * bar, drawer and bottom bar, and observes two view models. The shared navViewModel emits an
 * optional action, which is forwarded to the search view model. The search view model's connection
 * state then decides whether to show the no-camera dialog, the missing-permissions dialog, or a
 * multi-permission request. The request's result goes back to the search view model as either
 * onNext or onPermissionFailed. Both error dialogs record dialogExposureStartTime, so that their
 * button and link handlers can report analytics and then retry the search, assume a manual
 * connection or open a settings screen.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.showMultiLinkRoundedAlertDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.MultiLinkRoundedAlertDialog
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingCameraSearchViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel
import com.briratia.hau.food.feature.onboarding.business.analytics.DialogSettingsLink
import com.briratia.hau.food.feature.onboarding.business.analytics.OnboardingDialog
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingCameraSearchBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraOnboardingCameraSearchFragment :
    CameraOnboardingBaseFragment(),
    MultiLinkRoundedAlertDialog.OnMultiLinkClickListener {

    private var _binding: FragmentCameraOnboardingCameraSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because of the !! operator.
     */
    private val binding get() = _binding!!

    private val viewModel: CameraOnboardingCameraSearchViewModel by viewModel()

    override val title: String
        get() = "Camera Onboarding - Connection"

    /**
     * The three flags are checked independently, so one state with several flags set shows each
     * matching dialog and can also launch the permission request.
     */
    private fun onConnectionViewStateChanged(state: CameraOnboardingCameraSearchViewModel.ConnectionViewState) {
        if (state.showNoNetworksFoundError) {
            Log.d("No cameras found.")
            showNoCameraFoundErrorDialog()
        }
        if (state.showMissingPermissionsError) {
            Log.d("No cameras found.")
            showMissingPermissionsErrorDialog()
        }
        if (state.requestPermissions) {
            requestPermissions()
        }
    }

    private fun onOnboardingViewStateChanged(state: CameraOnboardingViewModel.OnboardingViewState) {
        // A null action is ignored, so only states that carry an action reach the search view
        // model.
        state.action?.let(viewModel::startAction)
    }

    /**
     * Registered in a property initializer, which runs during construction and so meets the
     * AndroidX rule that launchers be registered before the fragment is started.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.isEmpty() || permissions.all { it.value }) {
                // An empty result map is treated the same as a full grant, so onNext runs in both
                // cases.
                Log.d("Permissions granted")
                viewModel.onNext()
            } else {
                // Only the first missing permission is checked for a rationale. Android returns
                // false here after the user picks "don't ask again", which lets the view model
                // tell a permanent denial from a plain one.
                val showRationale =
                    shouldShowRequestPermissionRationale(
                        viewModel.missingPermissions.first()
                    )
                viewModel.onPermissionFailed(showRationale)
            }
        }

    private fun requestPermissions() {
        // The result arrives asynchronously in the requestPermissionLauncher callback, not here.
        requestPermissionLauncher.launch(viewModel.missingPermissions.toTypedArray())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("onCreateView")
        _binding = FragmentCameraOnboardingCameraSearchBinding.inflate(inflater, container, false)
        binding.style = WizardStyle.OrangeGradient(requireContext())
        (mainActivity as MainActivity?)?.apply {
            // These calls run only when mainActivity is non-null after the cast.
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpTextContent()

        with(binding) {
            header.closeButton.setOnClickListener {
                showCancelDialog()
            }
            setupBottomGuidelines(view, body.container, footer.footer)
        }

        // Observing with viewLifecycleOwner stops these callbacks after onDestroyView, so the
        // dialogs and binding are not touched once the view is gone.
        navViewModel.bindUI().observe(viewLifecycleOwner, ::onOnboardingViewStateChanged)
        viewModel.bindUI().observe(viewLifecycleOwner, ::onConnectionViewStateChanged)
    }

    private fun setUpTextContent() {
        with(binding.body) {
            description.text = getString(R.string.camera_onboarding_searching_body)
        }
    }

    private fun showMissingPermissionsErrorDialog() {
        // There is one shared timestamp, so the dialog shown most recently sets the exposure time
        // that onDialogButtonClicked reports.
        dialogExposureStartTime = System.nanoTime()
        // messages and messageLinksText are paired by index; the first message is paired with -1
        // rather than a string resource.
        showMultiLinkRoundedAlertDialog(
            title = R.string.camera_onboarding_missing_permissions_title,
            messages = intArrayOf(
                R.string.camera_onboarding_missing_permissions_message,
                R.string.camera_onboarding_missing_permissions_location_message,
                R.string.camera_onboarding_connect_manually_message
            ),
            messageLinksText = intArrayOf(
                -1,
                R.string.camera_onboarding_missing_permissions_location_link,
                R.string.camera_onboarding_connect_manually_link
            ),
            positiveButtonTextAttr = R.attr.primary01,
            positiveButtonText = R.string.button_ok,
            dialogTag = MISSING_PERMISSIONS_ERROR_DIALOG,
            listener = this
        )
    }

    private fun showNoCameraFoundErrorDialog() {
        dialogExposureStartTime = System.nanoTime()
        showMultiLinkRoundedAlertDialog(
            title = R.string.camera_onboarding_no_camera_ap_found_title,
            messages = intArrayOf(
                R.string.camera_onboarding_no_camera_ap_found_message,
                R.string.camera_onboarding_no_camera_ap_found_location_message,
                R.string.camera_onboarding_connect_manually_message
            ),
            messageLinksText = intArrayOf(
                -1,
                R.string.camera_onboarding_no_camera_ap_found_location_link,
                R.string.camera_onboarding_connect_manually_link
            ),
            positiveButtonTextAttr = R.attr.primary01,
            positiveButtonText = R.string.camera_onboarding_retry_button,
            dialogTag = NO_CAMERA_FOUND_ERROR_DIALOG,
            listener = this
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The positive button on the no-camera dialog restarts the search. On the permissions dialog
     * it lets the view model decide what happens next. Tags not handled here fall through to the
     * base fragment.
     */
    override fun onDialogButtonClicked(dialogTag: String) {
        when (dialogTag) {
            NO_CAMERA_FOUND_ERROR_DIALOG -> {
                navViewModel.sendErrorDialogDismissedEvents(
                    dialog = OnboardingDialog.NoCamera,
                    exposureTime = getExposureTime(dialogExposureStartTime)
                )
                viewModel.startCameraSearch()
            }

            MISSING_PERMISSIONS_ERROR_DIALOG -> {
                navViewModel.sendErrorDialogDismissedEvents(
                    dialog = OnboardingDialog.EnablePermissions,
                    exposureTime = getExposureTime(dialogExposureStartTime)
                )
                viewModel.onPermissionErrorDismissed()
            }
            else -> super.onDialogButtonClicked(dialogTag)
        }
    }

    override fun onLinkClicked(link: String, text: Int) {
        // The link argument is compared against the dialog tags, so links from any other dialog
        // are ignored.
        if (link != NO_CAMERA_FOUND_ERROR_DIALOG && link != MISSING_PERMISSIONS_ERROR_DIALOG) return
        when (text) {
            // This link appears in both dialogs. The analytics event depends on the dialog, but
            // both paths mark the connection as manual before opening Wi-Fi settings.
            R.string.camera_onboarding_connect_manually_link -> {
                if (link == NO_CAMERA_FOUND_ERROR_DIALOG) {
                    navViewModel.sendErrorDialogLinkEvents(
                        link = DialogSettingsLink.NoCameraWifiSettings
                    )
                } else {
                    navViewModel.sendErrorDialogLinkEvents(
                        link = DialogSettingsLink.PermissionsWifiSettings
                    )
                }
                viewModel.assumeManualConnection()
                mainActivity?.openWifiSettings()
            }
            // The analytics event is sent only for the no-camera dialog, but location settings
            // open in either case.
            R.string.camera_onboarding_no_camera_ap_found_location_link -> {
                if (link == NO_CAMERA_FOUND_ERROR_DIALOG) {
                    navViewModel.sendErrorDialogLinkEvents(
                        link = DialogSettingsLink.NoCameraPhoneSettings
                    )
                }
                mainActivity?.openLocationSettings()
            }
            // This link appears only in the missing-permissions dialog and opens the app's own
            // settings screen.
            R.string.camera_onboarding_missing_permissions_location_link -> {
                navViewModel.sendErrorDialogLinkEvents(
                    link = DialogSettingsLink.PermissionsAppSettings
                )
                mainActivity?.openAppSettings()
            }
        }
    }

    companion object {
        /**
         * Each tag is used both as the dialog tag when showing a dialog and as the value matched
         * in onDialogButtonClicked and onLinkClicked.
         */
        private const val NO_CAMERA_FOUND_ERROR_DIALOG = "noCameraFoundErrorDialog"
        private const val MISSING_PERMISSIONS_ERROR_DIALOG = "missingPermissionsErrorDialog"
    }
}
