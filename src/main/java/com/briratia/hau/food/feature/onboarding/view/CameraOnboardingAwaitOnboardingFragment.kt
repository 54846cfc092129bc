/*
 * Shows the waiting screen of camera onboarding while the camera gets Wi-Fi credentials, the phone
 * reconnects and the camera updates, and ends with a success animation. onViewCreated wires two
 * streams from the shared navViewModel and this screen's view model. Stage states set texts,
 * animation views and the update error dialog. Onboarding actions start sending credentials,
 * resume reconnecting or run the success animation. The success animation chains delayed steps on
 * one main-thread handler, which onDestroyView clears. Dialog button callbacks are told apart by
 * tag.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingAwaitOnboardingViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingAwaitOnboardingViewModel.OnboardingStage
import com.briratia.hau.food.feature.onboarding.business.analytics.UpdatingDialogButton
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingAwaitOnboardingBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraOnboardingAwaitOnboardingFragment : CameraOnboardingBaseFragment() {

    override var isBackButtonCallbackEnabled: Boolean = true

    private var _binding: FragmentCameraOnboardingAwaitOnboardingBinding? = null

    /**
     * Non-null access to the view binding, valid only between onCreateView and onDestroyView;
     * outside that window it throws.
     */
    private val binding get() = _binding!!

    private val viewModel: CameraOnboardingAwaitOnboardingViewModel by viewModel()

    /**
     * Delayed animation and navigation steps are posted here, so onDestroyView can remove all of
     * them in one call.
     */
    private val handler = Handler(Looper.getMainLooper())


    override val title: String
        get() = "Camera Onboarding - Await Onboarding"

    /**
     * Cancels onboarding in the view model before the base class handles the back press.
     */
    override fun onBackButtonPressed() {
        viewModel.cancelOnboarding()
        super.onBackButtonPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentCameraOnboardingAwaitOnboardingBinding.inflate(inflater, container, false)
        binding.style = WizardStyle.OrangeToGreenGradient(requireContext())
        getMainActivity()?.run {
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending posted steps so the success transition and navigation do not run against a
        // destroyed view.
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }

    override fun onNegativeButtonTapped(dialogTag: String?) {
        // Exit on the update error dialog records how long the dialog was shown and which button
        // was tapped, then asks whether to cancel. Taps from other dialogs only reach super.
        if (dialogTag == UPDATE_ERROR_DIALOG_TAG) {
            viewModel.dismissUpdateErrorDialog(getExposureTime(dialogExposureStartTime), UpdatingDialogButton.Exit)
            showCancelDialog()
        }
        super.onNegativeButtonTapped(dialogTag)
    }

    override fun onPositiveButtonTapped(dialogTag: String?) {
        // Ok on the update error dialog only records exposure time and button; confirming the
        // cancel dialog cancels onboarding.
        if (dialogTag == UPDATE_ERROR_DIALOG_TAG) {
            viewModel.dismissUpdateErrorDialog(getExposureTime(dialogExposureStartTime), UpdatingDialogButton.Ok)
        } else if (dialogTag == CANCEL_DIALOG_TAG) {
            viewModel.cancelOnboarding()
        }
        super.onPositiveButtonTapped(dialogTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The await view model is bound only when both a household id and an onboarding token
        // exist; otherwise the let chain yields null, ?.observe is skipped, and no stage updates
        // arrive. A null SSID is passed as an empty string.
        navViewModel.householdId?.let { householdId ->
            navViewModel.onboardingToken?.let {
                viewModel.bindUI(
                    householdId,
                    it.cameraId,
                    navViewModel.cameraSsid.orEmpty()
                )
            }
        }?.observe(viewLifecycleOwner) { onAwaitViewStateChanged(it) }

        // Onboarding actions from navViewModel are observed separately from the stage states.
        navViewModel.bindUI().observe(viewLifecycleOwner) { onOnboardingViewStateChanged(it) }

        binding.header.closeButton.setOnClickListener {
            showCancelDialog()
        }
    }

    private fun onAwaitViewStateChanged(state: CameraOnboardingAwaitOnboardingViewModel.AwaitOnboardingViewState) {
        // Each stage shows more animation views: SendingCredentials shows only the first view,
        // ClosingConnection and Reconnecting show two, and Waiting, Updating and UpdateExtension
        // show all three. Only Updating and UpdateExtension change the title.
        when(state.stage) {
            OnboardingStage.SendingCredentials -> {
                setBodyText(R.string.camera_onboarding_send_credentials_body)
                setAnimationViewsVisibility(VISIBLE, ANIMATION_VIEW_INVISIBLE_VALUE, ANIMATION_VIEW_INVISIBLE_VALUE)
            }

            OnboardingStage.ClosingConnection -> {
                setBodyText(R.string.camera_onboarding_disconnect_hotspot_body)
                setAnimationViewsVisibility(VISIBLE, VISIBLE, ANIMATION_VIEW_INVISIBLE_VALUE)
            }

            OnboardingStage.Reconnecting -> {
                setBodyText(R.string.camera_onboarding_wait_for_internet_body)
                setAnimationViewsVisibility(VISIBLE, VISIBLE, ANIMATION_VIEW_INVISIBLE_VALUE)
            }

            OnboardingStage.Waiting -> {
                setBodyText(R.string.camera_onboarding_waiting_for_device_body)
                setAnimationViewsVisibility(VISIBLE, VISIBLE, VISIBLE)
            }

            OnboardingStage.Updating -> {
                setTitleText(R.string.camera_onboarding_updating_title)
                setBodyText(R.string.camera_onboarding_updating_body)
                setAnimationViewsVisibility(VISIBLE, VISIBLE, VISIBLE)
            }

            OnboardingStage.UpdateExtension -> {
                // UpdateExtension is the only stage that sets the close button visible.
                binding.header.closeButton.visible(true)
                setTitleText(R.string.camera_onboarding_extended_updating_title)
                setBodyText(R.string.camera_onboarding_extended_updating_body)
                setAnimationViewsVisibility(VISIBLE, VISIBLE, VISIBLE)
            }

            else -> { /* Only here for completeness' sake */ }
        }
        // Checked after every stage, whatever the stage; repeated true values do not stack dialogs
        // because showUpdatingErrorDialog looks for one already shown.
        if(state.showUpdateErrorDialog) {
            showUpdatingErrorDialog()
        }
    }

    private fun onOnboardingViewStateChanged(state: CameraOnboardingViewModel.OnboardingViewState) {
        when(state.action) {
            CameraOnboardingViewModel.OnboardingAction.SendCredentials -> {
                // If the token or the network credentials are null, nothing is sent and no error
                // is shown.
                val token = navViewModel.onboardingToken
                if(token != null) {
                    val creds = navViewModel.networkCredentials
                    if(creds != null) {
                        viewModel.sendCredentials(token, creds)
                    }
                }
            }

            CameraOnboardingViewModel.OnboardingAction.ReconnectToWifi -> {
                viewModel.resumeReconnecting()
            }

            CameraOnboardingViewModel.OnboardingAction.OnboardingSuccess -> {
                // Stops the waiting transition before the background animation begins.
                viewModel.stopWaitingTransition()
                startSuccessAnimation()
            }

            else -> {
                state.action?.let {
                    Log.d("Unhandled action $it")
                }
            }
        }
    }

    private fun setAnimationViewsVisibility(v1: Int, v2: Int, v3: Int) {
        binding.animationView1.visibility = v1
        binding.animationView2.visibility = v2
        binding.animationView3.visibility = v3
    }

    private fun setBodyText(@StringRes textResourceId: Int) {
        binding.body.description.text = getString(textResourceId)
    }

    private fun setTitleText(@StringRes textResourceId: Int) {
        binding.header.title.text = getString(textResourceId)
    }

    private fun showUpdatingErrorDialog() {
        // Returns early when a dialog with this tag already exists, which also keeps the first
        // exposure start time from being reset.
        if(parentFragmentManager.findFragmentByTag(UPDATE_ERROR_DIALOG_TAG) != null) {
            return
        }
        // Start time in nanoseconds; the button handlers pass it to getExposureTime when the
        // dialog is dismissed.
        dialogExposureStartTime = System.nanoTime()
        showYesNoDialog(
            title = R.string.camera_onboarding_still_updating_title,
            message = R.string.camera_onboarding_still_updating_message,
            positiveButton = R.string.button_ok,
            negativeButton = R.string.button_exit,
            tag = UPDATE_ERROR_DIALOG_TAG,
            callback = this
        )
    }

    private fun startSuccessAnimation() {
        // The background must already be a TransitionDrawable or this cast throws. Its 350 ms
        // transition runs, then the second step is posted after the same delay.
        with(binding.background.background as TransitionDrawable) {
            startTransition(TRANSITION_DURATION_MILLIS)
        }
        handler.postDelayed({ startSecondAnimation() }, TRANSITION_DURATION_MILLIS.toLong())
    }

    private fun startSecondAnimation() {
        // Checks the binding because the view may be gone by the time this posted step runs.
        _binding?.let { b ->
            with(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_wizard_orange_to_green_second
            ) as TransitionDrawable
            ) {
                // Swaps in the second transition drawable and runs it. Navigation follows 350 ms
                // later, so success shows about 700 ms after the animation starts.
                b.background.background = this
                startTransition(TRANSITION_DURATION_MILLIS)
                handler.postDelayed({
                    navViewModel.goToOnboardingSuccessScreen()
                }, TRANSITION_DURATION_MILLIS.toLong())
            }
        }
    }

    companion object {
        /**
         * Passed to setAnimationViewsVisibility for views a stage keeps hidden.
         */
        private const val ANIMATION_VIEW_INVISIBLE_VALUE = INVISIBLE
        /**
         * Used as the Int duration for each transition and, via toLong, as the delay between
         * steps.
         */
        private const val TRANSITION_DURATION_MILLIS = 350
        private const val UPDATE_ERROR_DIALOG_TAG = "update_error_dialog_tag"
        private const val CANCEL_DIALOG_TAG = "cancelDialog"
    }
}
