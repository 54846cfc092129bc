/*
 * Plays a tutorial intro: a logo grow animation hands off to a looping logo animation, while a
 * horizontal background pan and a set of text fade and scale animators run on timers tied to that
 * loop. onCreateView inflates the binding and gives the router its nav controller, and
 * onViewCreated starts the pan and grow animation and wires the listeners that chain the rest. The
 * binding is nullable between views, so delayed coroutines and animator callbacks read `_binding?`
 * and skip their work once the view is gone.
 */
package com.briratia.hau.food.feature.tutorial.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.fitBottomSystemBars
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.feature.tutorial.business.NewTutorialViewModel
import com.briratia.hau.hngry.databinding.FragmentTutorialLogoBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialLogoFragment : BaseFragment() {
    @Suppress("PropertyName")
    internal var _binding: FragmentTutorialLogoBinding? = null

    override val title: String = "Tutorial Logo"

    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    override val isShowPendingPurchaseDialogEnabled: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTutorialLogoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Done here so the router is set before the next button's click handler can call
        // showBenefits.
        tutorialViewModel.router.setNavController(navController)
        mainActivity?.enterFullscreen()

        binding.root.apply { fitBottomSystemBars() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references after destroy, and the null checks in pending
        // callbacks depend on it.
        _binding = null
    }

    /**
     * Throws if read outside the span from onCreateView to onDestroyView.
     */
    protected val binding get() = _binding!!

    private val tutorialViewModel by viewModel<NewTutorialViewModel>()

    /**
     * With a single end value, each start pans from the current scrollX to 260 over 5000 ms, so
     * the reset to 0 on end makes every later run cover the full 0 to 260 pan.
     */
    private val backgroundAnimation: ObjectAnimator by lazy {
        ObjectAnimator.ofInt(_binding?.tutorialScrollView, "scrollX", 260).apply {
            duration = 5000
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Reset the background scroll position once the pan has finished
                override fun onAnimationEnd(animation: Animator) {
                    _binding?.tutorialScrollView?.scrollX = 0
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Delays count from the start of textAnimationsSet, so the text fades in from 1006 to 1336 ms
     * and, below, fades out from 7870 to 8010 ms.
     */
    private val fadeIn by lazy {
        ObjectAnimator.ofFloat(
            binding.tutorialLogoText, "alpha", 0f, 1f
        ).apply {
            duration = 330
            startDelay = 1006
        }
    }

    private val fadeOut by lazy {
        ObjectAnimator.ofFloat(binding.tutorialLogoText, "alpha", 1f, 0f).apply {
            duration = 140
            startDelay = 7870
        }
    }

    /**
     * Single-value animator: it scales from whatever scaleY holds at start up to 1.25, running
     * from 800 to 8800 ms after the set starts.
     */
    private val scaleY by lazy {
        ObjectAnimator.ofFloat(
            binding.tutorialLogoText,
            "scaleY",
            1.25f,
        ).apply {
            duration = 8000
            startDelay = 800
        }
    }

    private val scaleX by lazy {
        ObjectAnimator.ofFloat(
            binding.tutorialLogoText,
            "scaleX",
            1.25f,
        ).apply {
            duration = 8000
            startDelay = 800
        }
    }

    /**
     * playTogether starts all four children at once, so only each child's own startDelay spaces
     * them out.
     */
    private val textAnimationsSet by lazy {
        AnimatorSet().apply {
            playTogether(fadeIn, scaleX, scaleY, fadeOut)
        }
    }

    companion object {}

    /**
     * Resetting scale to 1 makes the single-value scale animators grow from 1 to 1.25 on each run
     * instead of starting from a leftover 1.25.
     */
    protected fun startTextAnimations() {
        binding.tutorialLogoText.apply {
            this.scaleX = 1f
            this.scaleY = 1f
        }
        textAnimationsSet.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNextButton()
        backgroundAnimation.target = binding.tutorialScrollView
        // Points all four text animators at the logo text view in one call.
        textAnimationsSet.setTarget(binding.tutorialLogoText)
        setupAnimations()
        setupLogoGrowAnimatorListener()
        setupLogoLoopAnimatorListeners()
    }

    private fun setupNextButton() {
        binding.tutorialNext.apply {
            setOnClickListener {
                tutorialViewModel.showBenefits()
            }

            // Uses the fragment's lifecycle scope, which can outlive the view, so the button is
            // shown 4270 ms later only if the binding still exists.
            lifecycleScope.launch {
                delay(4270L)
                _binding?.tutorialNext?.visibility = View.VISIBLE
            }
        }
    }

    private fun setupAnimations() {
        lifecycleScope.launch {
            backgroundAnimation.start()
            _binding?.tutorialLogoGrowAnimationView?.playAnimation()
        }
    }

    private fun setupLogoGrowAnimatorListener() {
        binding.tutorialLogoGrowAnimationView.addAnimatorListener(
            object : Animator.AnimatorListener {
                // Swap the grow animation for the looping one once it has finished
                override fun onAnimationEnd(animation: Animator) {
                    // The loop view is shown before the grow view is hidden, and the loop is
                    // played 200 ms later.
                    _binding?.tutorialLogoLoopAnimationView?.visibility = View.VISIBLE
                    _binding?.tutorialLogoGrowAnimationView?.visibility = View.INVISIBLE

                    lifecycleScope.launch {
                        delay(200L)
                        _binding?.tutorialLogoLoopAnimationView?.playAnimation()
                    }
                }

                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    private fun setupLogoLoopAnimatorListeners() {
        binding.tutorialLogoLoopAnimationView.addAnimatorUpdateListener { animator ->
            if (animator.animatedFraction > 0.7 && !backgroundAnimation.isStarted) {
                backgroundAnimation.start()
            }
        }

        binding.tutorialLogoLoopAnimationView.addAnimatorListener(
            object : Animator.AnimatorListener {
                // Start and repeat both call startTextAnimations, so the text sequence begins
                // again with every loop cycle.
                override fun onAnimationStart(animation: Animator) {
                    startTextAnimations()
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {
                    startTextAnimations()
                }
            }
        )
    }
}
