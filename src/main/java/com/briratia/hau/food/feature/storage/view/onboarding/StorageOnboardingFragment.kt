/*
 * Plays a fullscreen onboarding animation and keeps the title, description, buttons and progress
 * bar in step with its playback time. While the fragment is resumed, each animation update calls
 * onAnimationProgress. That method turns the animator's fraction into elapsed milliseconds, picks
 * the latest segment that has started, works out a fade alpha, and applies it to the texts and to
 * either the skip button or the replay/close buttons. Skip and close report to the view model,
 * while replay resets the buttons and restarts playback. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.storage.view.onboarding

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.feature.storage.business.StorageOnboardingViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentStorageOnboardingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class StorageOnboardingFragment : BaseFragment(), KoinComponent {

    override val title: String = "Storage Onboarding"

    override var isBackButtonCallbackEnabled: Boolean = true

    private val viewModel: StorageOnboardingViewModel by viewModel()

    /**
     * Keep the segments sorted by keyFrameStart, because getCurrentAnimationSegment takes the last
     * one whose start time has passed. Times are in milliseconds of playback.
     */
    private val animationSegments by lazy {
        listOf(
            AnimationSegment(description = R.string.storage_intro_description_0, action = AnimationSegment.Action.Skip,
                keyFrameStart = 0f),
            AnimationSegment(description = R.string.storage_intro_description_1, action = AnimationSegment.Action.Skip,
                keyFrameStart = 7000f),
            AnimationSegment(description = R.string.storage_intro_description_2, action = AnimationSegment.Action.Skip,
                keyFrameStart = 11200f),
            AnimationSegment(description = R.string.storage_intro_description_3, action = AnimationSegment.Action.Skip,
                keyFrameStart = 16000f),
            AnimationSegment(description = R.string.storage_intro_description_4, action = AnimationSegment.Action.Skip,
                keyFrameStart = 22100f),
            AnimationSegment(description = R.string.storage_intro_description_5, action = AnimationSegment.Action.Skip,
                keyFrameStart = 32530f, keyFrameEnd = 39580f),
            AnimationSegment(title = R.string.storage_intro_title_6,
                description = R.string.storage_intro_description_6,
                action = AnimationSegment.Action.AnimationEnded,
                keyFrameStart = 40520f)
        )
    }

    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is cleared
     * in onDestroyView.
     */
    private val binding: FragmentStorageOnboardingBinding get() = _binding!!

    private var _binding: FragmentStorageOnboardingBinding? = null

    // Fades in over 200 ms from the segment start, or fades out over 200 ms after keyFrameEnd.
    private fun getAlphaValue(
        segment: AnimationSegment,
        time: Float
    ) = if (segment.keyFrameEnd != null) {
        // Example: with keyFrameEnd 39580 at time 39680, alpha is 1 - 100/200 = 0.5. From time
        // 39780 onward it is clamped to 0.
        if (time - segment.keyFrameEnd > 0) max(0f, 1 - (time - segment.keyFrameEnd) / 200f) else 1f
    } else {
        // Example: for the segment starting at 7000, time 7100 gives 0.5, and alpha reaches 1 at
        // 7200.
        min(abs(time - segment.keyFrameStart) / 200f, 1f)
    }

    private fun getCurrentAnimationSegment(time: Float): AnimationSegment {
        // Example: time 12000 selects the segment starting at 11200. If no segment has started
        // yet, the first segment is used.
        return animationSegments.findLast { it.keyFrameStart <= time } ?: animationSegments.first()
    }

    private fun onAnimationProgress(animator: ValueAnimator) {
        // Elapsed milliseconds are duration times the eased fraction. For example, a fraction of
        // 0.5 with a 40000 ms duration gives 20000, which falls in the segment starting at 16000.
        val time = animator.duration * animator.animatedFraction
        val segment = getCurrentAnimationSegment(time)
        val alpha = getAlphaValue(segment, time)

        updateTexts(segment, alpha)
        updateActions(segment, alpha)
        updateProgressBar(animator)
    }

    private fun restartAnimation() {
        with(binding) {
            skipButton.alpha = 0f
            replayButton.alpha = 0f
            closeButton.alpha = 0f
            // Playback is cancelled before it is replayed, so the animation starts again from the
            // beginning. The progress bar jumps back to 0 without animating.
            animation.cancelAnimation()
            progressBar.setProgressCompat(0, false)
            animation.playAnimation()
        }
    }

    private fun setupBottomGuideline() {
        // Moves the bottom guideline up by the system bar height so content stays clear of the
        // bars in fullscreen. The insets are returned unconsumed, so other views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.guidelineBottom) { view, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            (view as? Guideline)?.setGuidelineEnd(bottom)
            insets
        }

        // Asks for a new insets pass so the listener runs even if insets were dispatched before it
        // was set.
        binding.guidelineBottom.requestApplyInsets()
    }

    private fun setupSkipButton() {
        binding.skipButton.setOnClickListener {
            // Reports progress as a whole percentage, so animation progress 0.42 is sent as 42.
            val progress = (binding.animation.progress * 100).toInt()
            viewModel.onSkipped(progress)
        }
    }

    private fun showAnimationEndButtons(alpha: Float) {
        // The skip button fades out on its own 200 ms timer instead of following the segment
        // alpha.
        binding.skipButton.animate().alpha(0f).setDuration(200L).start()

        with(binding) {
            replayButton.alpha = alpha
            closeButton.alpha = alpha
        }
    }

    private fun showSkipButton(alpha: Float) {
        with(binding) {
            replayButton.animate().alpha(0f).setDuration(200L).start()
            closeButton.animate().alpha(0f).setDuration(200L).start()
            skipButton.alpha = alpha
        }
    }

    private fun updateActions(
        segment: AnimationSegment,
        alpha: Float
    ) {
        // Buttons stay at full opacity unless the segment has a keyFrameEnd. Only that segment
        // fades its buttons out together with its text.
        val alphaToSet = if (segment.keyFrameEnd == null) 1f else alpha

        when (segment.action) {
            AnimationSegment.Action.Skip -> showSkipButton(alphaToSet)
            AnimationSegment.Action.AnimationEnded -> showAnimationEndButtons(alphaToSet)
        }
    }

    private fun updateProgressBar(animator: ValueAnimator) {
        // Passing true animates the bar between successive values.
        binding.progressBar.setProgressCompat((animator.animatedFraction * 100).toInt(), true)
    }

    private fun updateTexts(
        segment: AnimationSegment,
        alpha: Float
    ) {
        with(binding) {
            title.alpha = alpha
            description.alpha = alpha

            // A segment without a title leaves the previous title text in place; only its alpha
            // changes.
            segment.title?.let { title.setText(it) }
            description.setText(segment.description)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStorageOnboardingBinding.inflate(inflater, container, false)
        // The router is resolved from Koin and given this fragment's navController.
        get<StorageOnboardingRouter>().setNavController(navController)
        mainActivity?.apply {
            enterFullscreen()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed here and added again in onResume, so views only update in the
        // foreground and the listener is never registered twice.
        binding.animation.removeAllUpdateListeners()
    }

    override fun onResume() {
        super.onResume()
        binding.animation.addAnimatorUpdateListener { animator -> onAnimationProgress(animator) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupSkipButton()
        setupBottomGuideline()

        binding.replayButton.setOnClickListener { restartAnimation() }
        binding.closeButton.setOnClickListener { viewModel.onDismissed() }

        // Playback starts once for each view creation, and the listener added in onResume drives
        // the UI updates.
        binding.animation.playAnimation()
    }

    /**
     * keyFrameEnd marks the start of a fade-out. title is optional, while description and action
     * are required.
     */
    private class AnimationSegment(
        val keyFrameStart: Float,
        val keyFrameEnd: Float? = null,
        @StringRes val title: Int? = null,
        @StringRes val description: Int,
        val action: Action
    ) {

        enum class Action { Skip, AnimationEnded }
    }
}
