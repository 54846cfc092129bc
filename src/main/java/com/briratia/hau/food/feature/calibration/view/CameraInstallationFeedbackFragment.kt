/*
 * Shows a five-option rating screen at the end of camera installation, styled with the standard
 * wizard look, with the main activity's action bar, navigation drawer and bottom navigation
 * hidden. onCreateView inflates the binding and adjusts the activity. onViewCreated then wires the
 * close and finish buttons and builds the radio buttons, which sendRatingEvent later reads.
 * Clicking an option clears all five and selects the clicked one. Finishing reports the chosen
 * rating and then moves on to camera details.
 */
package com.briratia.hau.food.feature.calibration.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.briratia.hau.food.application.core.view.RadioButtonComponent
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding
import com.briratia.hau.hngry.databinding.FragmentCameraFinishFeedbackBinding

class CameraInstallationFeedbackFragment : CameraCalibrationBaseFragment() {
    private var _binding: FragmentCameraFinishFeedbackBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override val title: String = "Camera Installation - Feedback"

    override val isShoppingListShareLinkDetectionEnabled = false

    private val colors = RadioButtonComponent.Colors(
        R.attr.primary02,
        R.attr.feedbackRadioButtonBackground,
        R.attr.secondary03,
        R.attr.primaryWhite,
        R.attr.secondary03,
    )

    /**
     * These five are assigned only in setupRadioButtons. deselectAllOptions and sendRatingEvent
     * would throw if they ran before it.
     */
    private lateinit var rate1Button: FeedbackRadioButtonComponent
    private lateinit var rate2Button: FeedbackRadioButtonComponent
    private lateinit var rate3Button: FeedbackRadioButtonComponent
    private lateinit var rate4Button: FeedbackRadioButtonComponent
    private lateinit var rate5Button: FeedbackRadioButtonComponent

    /**
     * rating is the number sendRatingEvent reports, and textResId is the label set as the button's
     * title.
     */
    enum class RatingButton(@StringRes val textResId: Int, val rating: Int) {
        RATING_1(R.string.camera_finish_feedback_rate_1_button, 1),
        RATING_2(R.string.camera_finish_feedback_rate_2_button, 2),
        RATING_3(R.string.camera_finish_feedback_rate_3_button, 3),
        RATING_4(R.string.camera_finish_feedback_rate_4_button, 4),
        RATING_5(R.string.camera_finish_feedback_rate_5_button, 5)
    }

    /**
     * Pairs a radio button view with its rating, so a selected view can be turned back into a
     * number.
     */
    private class FeedbackRadioButtonComponent(
        val ratingButton: RatingButton,
        binding: ComponentRadioButtonBinding
    ) : RadioButtonComponent(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView")
        _binding = FragmentCameraFinishFeedbackBinding.inflate(inflater, container, false)

        binding.setStyle(WizardStyle.Standard(requireContext()))

        /**
         * If getMainActivity returns null, none of these activity changes happen.
         */
        getMainActivity()?.apply {
            exitFullscreen()
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.closeButton.setOnClickListener {
            navViewModel.onQuitCalibration()
        }

        // The rating is tracked before navigating, while the buttons are still bound.
        binding.finishButton.setOnClickListener {
            sendRatingEvent()
            navViewModel.onViewCameraDetails()
        }

        setupRadioButtons()
    }

    private fun deselectAllOptions() {
        rate5Button.setUnSelected()
        rate4Button.setUnSelected()
        rate3Button.setUnSelected()
        rate2Button.setUnSelected()
        rate1Button.setUnSelected()
    }

    // Reports the rating of the first selected option, or -1 if none is selected
    private fun sendRatingEvent() {
        val selectedOption =
            listOf(rate1Button, rate2Button, rate3Button, rate4Button, rate5Button).find { it.isSelected }
        navViewModel.trackFeedbackRating(selectedOption?.ratingButton?.rating ?: -1)
    }

    private fun setupRadioButtons() {
        // The order is reversed against the layout: firstOption carries rating 5 and fifthOption
        // carries rating 1. Selecting fourthOption therefore reports 2.
        rate5Button = FeedbackRadioButtonComponent(RatingButton.RATING_5, binding.body.firstOption)
        rate4Button = FeedbackRadioButtonComponent(RatingButton.RATING_4, binding.body.secondOption)
        rate3Button = FeedbackRadioButtonComponent(RatingButton.RATING_3, binding.body.thirdOption)
        rate2Button = FeedbackRadioButtonComponent(RatingButton.RATING_2, binding.body.fourthOption)
        rate1Button = FeedbackRadioButtonComponent(RatingButton.RATING_1, binding.body.fifthOption)

        listOf(rate1Button, rate2Button, rate3Button, rate4Button, rate5Button).forEach { radioButton ->
            radioButton.setTitle(radioButton.ratingButton.textResId)
            // Clearing every option before selecting the clicked one keeps at most one option
            // selected through clicks. This is why sendRatingEvent can take the first selected
            // match.
            radioButton.setOnClickListener {
                deselectAllOptions()
                it.setSelected()
            }
            radioButton.setColors(colors)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding when the view is destroyed. Any later read of binding throws
        // until onCreateView inflates a new one.
        _binding = null
    }

    companion object
}
