/*
 * Shows the power-on step of a camera onboarding wizard: a video with an animation placeholder, a
 * description ending in an italic, underlined tappable link, and close, back and next controls.
 * Two view models drive it. navViewModel receives navigation events with the exposure time and
 * loop count, and reports errors. The screen's own view model decides when the battery info dialog
 * should be open. Tapping the link asks that view model for the dialog, the emitted state opens it
 * and records its start time, and the dialog's button reports the elapsed time back. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.calibration.business.CameraVideos
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingPowerOnViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingPowerOnBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraOnboardingPowerOnFragment : CameraOnboardingBaseFragment() {

    override val title = "Camera Onboarding - Power On"

    override val hasVideoPlayer = true

    private val viewModel: CameraOnboardingPowerOnViewModel by viewModel()

    private var _binding: FragmentCameraOnboardingPowerOnBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so late callbacks such as
     * onVideoIsPlaying use _binding with ?. instead and do nothing once the view is gone.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView")
        _binding = FragmentCameraOnboardingPowerOnBinding.inflate(inflater, container, false)
        binding.style = WizardStyle.Standard(requireContext())
        getMainActivity()?.apply {
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // itself may live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpTextContent()

        binding.header.closeButton.setOnClickListener { showCancelDialog() }
        binding.footer.footerButton.setOnClickListener {
            // navViewModel is told first, with the exposure time and loop count, and then the
            // screen view model moves on; the back button follows the same order.
            navViewModel.onNext(getExposureTime(), loopCount)
            viewModel.goToNextScreen()
        }
        binding.footer.footerBackButton.setOnClickListener {
            navViewModel.onBack(getExposureTime(), loopCount)
            viewModel.goToPreviousScreen()
        }

        setupBottomGuidelines(view, binding.body.container, binding.footer.footer)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        navViewModel.bindUI().observe(viewLifecycleOwner) {
            onOnboardingViewStateChanged(it)
        }

        viewModel.bindUI().observe(viewLifecycleOwner) {
            updateUI(it)
        }
    }

    private fun onOnboardingViewStateChanged(viewState: CameraOnboardingViewModel.OnboardingViewState) {
        // Only FetchTokenFailed opens a dialog; any other non-null error is just logged, and a
        // null error does nothing.
        when (viewState.error) {
            CameraOnboardingViewModel.OnboardingError.FetchTokenFailed -> showNetworkErrorDialog()
            else -> viewState.error?.let { Log.e("Unhandled error $it") }
        }
    }

    private fun createItalicAndUnderlinedLinkAction(stringRes: Int, clickListener: (() -> Unit)?): SpannableString {
        val spannableString = SpannableString(getString(stringRes))
        // Both spans cover the whole string, 0 to length, and exclusive-exclusive bounds keep text
        // appended at either edge from picking up the style.
        spannableString.setSpan(StyleSpan(Typeface.ITALIC), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    clickListener?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    // The colour comes from a theme attribute on every draw and replaces the link
                    // colour set by super.
                    ds.color = ColorUtils.getColor(requireContext(), R.attr.textPrimary01)
                }
            }, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun setUpTextContent() {
        // Without LinkMovementMethod, taps never reach ClickableSpan.onClick and the link would
        // only be styled.
        binding.body.description.movementMethod = LinkMovementMethod.getInstance()

        binding.body.description.text = SpannableStringBuilder()
            .append(getString(R.string.camera_onboarding_power_on_body))
            .append("\n\n")
            .also {
                // The start is taken before appending, so the italic span covers exactly the
                // blinking text; if the body plus the two newlines is 40 characters and the
                // blinking text is 25, the span covers 40 to 65.
                val start = it.length
                it.append(getString(R.string.camera_onboarding_power_on_blinking_body))
                it.setSpan(StyleSpan(Typeface.ITALIC), start, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .append(" ")
            .append(createItalicAndUnderlinedLinkAction(R.string.camera_onboarding_power_on_blinking_link) {
                // A null loopCount is passed as 0 here, while onNext and onBack pass it through
                // unchanged.
                viewModel.showInfoDialog(getExposureTime(), loopCount ?: 0)
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the player is initialised again each time the fragment returns
        // to the foreground.
        setupVideo()
    }

    override fun onVideoIsPlaying() {
        super.onVideoIsPlaying()
        // The placeholder animation stays visible until playback actually starts.
        _binding?.animationView?.visibility = View.GONE
        _binding?.videoView?.visibility = View.VISIBLE
    }

    private fun setupVideo() {
        initPlayer()
        binding.videoView.player = player
        // Both views get the same height, so swapping one for the other does not shift the layout.
        val height = heightBasedOnAspectRatio()
        binding.animationView.layoutParams.height = height
        binding.videoView.layoutParams.height = height
        setupMedia(CameraVideos.getUri("735831372.m3u8?s=f2bcc4a8c4953928e6805a684b5ac8463a1aa227"))
    }

    private fun showInfoDialog() {
        // This start time is later given to getExposureTime in onDialogButtonClicked to measure
        // how long the dialog stayed open.
        dialogExposureStartTime = System.nanoTime()
        showRoundedAlertDialog(
            titleString = getString(R.string.camera_onboarding_recharge_alert_title),
            messageString = getString(R.string.camera_onboarding_recharge_alert_message),
            tag = DIALOG_TAG_INFO,
            roundedAlertDialogOnClickListener = this@CameraOnboardingPowerOnFragment
        )
    }

    private fun showNetworkErrorDialog() {
        showRoundedAlertDialog(
            title = R.string.backend_dialog_networkError_title,
            message = R.string.backend_dialog_networkError_text,
            tag = DIALOG_TAG_ERROR,
            roundedAlertDialogOnClickListener = this
        )
    }

    private fun updateUI(viewState: CameraOnboardingPowerOnViewModel.PowerOnViewState) {
        // The dialog opens whenever an emitted state has this flag set.
        if (viewState.isBatteryInfoDialogShown) showInfoDialog()
    }

    override fun onDialogButtonClicked(tag: String) {
        when (tag) {
            // Tags that match neither dialog fall through to the base class handler.
            DIALOG_TAG_INFO -> viewModel.dismissInfoDialog(getExposureTime(dialogExposureStartTime))
            DIALOG_TAG_ERROR -> navViewModel.onErrorHandled()
            else -> super.onDialogButtonClicked(tag)
        }
    }

    companion object {
        /**
         * The fragment is the click listener for both dialogs, so these tags tell
         * onDialogButtonClicked which one was answered.
         */
        private val DIALOG_TAG_INFO = "CameraOnboardingBatteryInfo"
        private val DIALOG_TAG_ERROR = "networkErrorDialog"
    }
}
